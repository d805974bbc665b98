/*
 * Holds one protobuf lite message with an int32 field (number 3), sixteen string fields (numbers 4
 * to 17, 26 and 27) and one repeated string field (31), plus a builder that can set eight of them.
 * The static block builds one immutable default instance, y, which seeds every builder from l()
 * and the lazily built parser from m(). The protobuf runtime drives the class through
 * dynamicMethod. Its MERGE_FROM_STREAM branch reads the same field numbers that writeTo writes and
 * getSerializedSize counts, so all three must change together. A field left at 0 or at the empty
 * string is neither written nor counted.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.Parser;

import java.io.IOException;

public final class a extends com.google.protobuf.GeneratedMessageLite<a, a.b_2> implements f_2 {
    /**
     * Shared default instance, built and frozen once in the static block; k(),
     * GET_DEFAULT_INSTANCE and the MERGE_FROM_STREAM branch all return it.
     */
    private static final a y;
    /**
     * Parser built at most once, inside the GET_PARSER branch under a lock on a.class; volatile so
     * the unlocked first check sees a fully built parser.
     */
    private static volatile Parser<a> z;
    /**
     * In this class f is written only in the VISIT branch, where it takes other's bits by OR;
     * writeTo and getSerializedSize never read it.
     */
    private int f;
    /**
     * int32 field 3; 0 is the default, so writeTo skips it and the visitor treats it as unset.
     */
    private int g;
    /**
     * h through w hold string fields 4 to 17, 26 and 27, not in letter order: h=4, i=5, l=6, m=7,
     * j=8, k=9, n=10 up to u=17, v=26, w=27. The empty string counts as unset.
     */
    private String h = "";
    private String i = "";
    private String j = "";
    private String k = "";
    private String l = "";
    private String m = "";
    private String n = "";
    private String o = "";
    private String p = "";
    private String q = "";
    private String r = "";
    private String s = "";
    private String t = "";
    private String u = "";
    private String v = "";
    private String w = "";
    /**
     * Repeated field 31. It starts as the shared empty list and is swapped for a mutable copy on
     * the first parsed entry; MAKE_IMMUTABLE freezes it.
     */
    private com.google.protobuf.Internal.ProtobufList<String> x = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

    /**
     * Each setter calls copyOnWrite() before writing into instance, returns this for chaining and rejects null.
     * Letters don't follow field order: a sets k (field 9), c sets j (8), e sets h (4), g sets i
     * (5).
     */
    public static final class b_2 extends com.google.protobuf.GeneratedMessageLite.Builder<a, a.b_2> implements f_2 {
        /**
         * The builder starts on the frozen default y; the copyOnWrite call in each setter gives it
         * its own instance first, so y itself is never written.
         */
        private b_2() {
            super(a.y);
        }

        /**
         * No null check is needed for an int; setting 0 makes writeTo leave field 3 out.
         */
        public a.b_2 a(int value) {
            copyOnWrite();
            ((a) this.instance).g = value;
            return this;
        }

        public a.b_2 a(String value) {
            copyOnWrite();
            if (value != null) {
                ((a) this.instance).k = value;
                return this;
            }
            // throw null raises a NullPointerException. copyOnWrite has already run, so the
            // builder holds a copy but no field has changed.
            throw null;
        }

        public a.b_2 b(String value) {
            copyOnWrite();
            if (value != null) {
                ((a) this.instance).u = value;
                return this;
            }
            throw null;
        }

        public a.b_2 c(String value) {
            copyOnWrite();
            if (value != null) {
                ((a) this.instance).j = value;
                return this;
            }
            throw null;
        }

        public a.b_2 d(String value) {
            copyOnWrite();
            if (value != null) {
                ((a) this.instance).q = value;
                return this;
            }
            throw null;
        }

        public a.b_2 e(String value) {
            copyOnWrite();
            if (value != null) {
                ((a) this.instance).h = value;
                return this;
            }
            throw null;
        }

        public a.b_2 f(String value) {
            copyOnWrite();
            if (value != null) {
                ((a) this.instance).l = value;
                return this;
            }
            throw null;
        }

        public a.b_2 g(String value) {
            copyOnWrite();
            if (value != null) {
                ((a) this.instance).i = value;
                return this;
            }
            throw null;
        }
    }

    static {
        // y is assigned before makeImmutable runs; the call reaches the MAKE_IMMUTABLE branch,
        // which freezes x.
        a defaultInstance = new a();
        y = defaultInstance;
        defaultInstance.makeImmutable();
    }

    /**
     * Private, so instances come only from the static block or from the NEW_MUTABLE_INSTANCE
     * branch.
     */
    private a() {
    }

    public static a k() {
        return y;
    }

    /**
     * Every builder begins as a copy of the default, with all fields at 0, empty or an empty list.
     */
    public static a.b_2 l() {
        return y.toBuilder();
    }

    public static Parser<a> m() {
        return y.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        // z does two jobs. In VISIT it flags that other.g is set, and in MERGE_FROM_STREAM it is
        // the loop's done flag. Only one branch runs per call, so z is false when the parse loop
        // starts.
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new a();
            case IS_INITIALIZED:
                return y;
            case MAKE_IMMUTABLE:
                // Only x needs freezing: g is a primitive and the String fields are already
                // immutable.
                this.x.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new a.b_2();
            case VISIT:
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) obj;
                a other = (a) obj2;
                // Each field is passed to the visitor with a presence flag: nonzero for g,
                // non-empty for the strings. For example, this.g = 0 and other.g = 5 give z2 =
                // false and z = true, so a merging visitor can take 5.
                int i = this.g;
                boolean z2 = i != 0;
                int i2 = other.g;
                if (i2 != 0) {
                    z = true;
                }
                this.g = visitor.visitInt(z2, i, z, i2);
                this.h = visitor.visitString(!this.h.isEmpty(), this.h, !other.h.isEmpty(), other.h);
                this.i = visitor.visitString(!this.i.isEmpty(), this.i, !other.i.isEmpty(), other.i);
                this.j = visitor.visitString(!this.j.isEmpty(), this.j, !other.j.isEmpty(), other.j);
                this.k = visitor.visitString(!this.k.isEmpty(), this.k, !other.k.isEmpty(), other.k);
                this.l = visitor.visitString(!this.l.isEmpty(), this.l, !other.l.isEmpty(), other.l);
                this.m = visitor.visitString(!this.m.isEmpty(), this.m, !other.m.isEmpty(), other.m);
                this.n = visitor.visitString(!this.n.isEmpty(), this.n, !other.n.isEmpty(), other.n);
                this.o = visitor.visitString(!this.o.isEmpty(), this.o, !other.o.isEmpty(), other.o);
                this.p = visitor.visitString(!this.p.isEmpty(), this.p, !other.p.isEmpty(), other.p);
                this.q = visitor.visitString(!this.q.isEmpty(), this.q, !other.q.isEmpty(), other.q);
                this.r = visitor.visitString(!this.r.isEmpty(), this.r, !other.r.isEmpty(), other.r);
                this.s = visitor.visitString(!this.s.isEmpty(), this.s, !other.s.isEmpty(), other.s);
                this.t = visitor.visitString(!this.t.isEmpty(), this.t, !other.t.isEmpty(), other.t);
                this.u = visitor.visitString(!this.u.isEmpty(), this.u, !other.u.isEmpty(), other.u);
                this.v = visitor.visitString(!this.v.isEmpty(), this.v, !other.v.isEmpty(), other.v);
                // true ^ other.w.isEmpty() equals !other.w.isEmpty(), the same presence test used
                // on the lines above.
                this.w = visitor.visitString(!this.w.isEmpty(), this.w, true ^ other.w.isEmpty(), other.w);
                // The visitor decides how the two repeated lists combine; under merging, other's
                // entries are added to this.x.
                this.x = visitor.visitList(this.x, other.x);
                // f takes other's bits only for the visitor MergeFromVisitor.INSTANCE; any other visitor leaves it as
                // is.
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.f |= other.f;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) obj;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) obj2;
                // Tags are field number times 8 plus wire type: 24 = 3*8+0 (varint), 34 = 4*8+2
                // (length-delimited), up to 250 = 31*8+2. A new case must follow that rule and
                // match writeTo(output).
                while (!z) {
                    try {
                        int w = input.readTag();
                        switch (w) {
                            // readTag returns 0 at the end of input, which ends the parse.
                            case 0:
                                break;
                            // Every continue goes back for the next tag. A singular field that
                            // appears twice keeps its last value: two tag-34 entries leave h
                            // holding the second.
                            case 24:
                                this.g = input.readInt32();
                                continue;
                            case 34:
                                this.h = input.readStringRequireUtf8();
                                continue;
                            case 42:
                                this.i = input.readStringRequireUtf8();
                                continue;
                            case 50:
                                this.l = input.readStringRequireUtf8();
                                continue;
                            case 58:
                                this.m = input.readStringRequireUtf8();
                                continue;
                            case 66:
                                this.j = input.readStringRequireUtf8();
                                continue;
                            case 74:
                                this.k = input.readStringRequireUtf8();
                                continue;
                            case 82:
                                this.n = input.readStringRequireUtf8();
                                continue;
                            case 90:
                                this.o = input.readStringRequireUtf8();
                                continue;
                            case 98:
                                this.p = input.readStringRequireUtf8();
                                continue;
                            case 106:
                                this.q = input.readStringRequireUtf8();
                                continue;
                            case 114:
                                this.r = input.readStringRequireUtf8();
                                continue;
                            case 122:
                                this.s = input.readStringRequireUtf8();
                                continue;
                            case 130:
                                this.t = input.readStringRequireUtf8();
                                continue;
                            case 138:
                                this.u = input.readStringRequireUtf8();
                                continue;
                            // The field numbers jump here: 210 = 26*8+2 and 218 = 27*8+2, matching
                            // the writeString(26) and writeString(27) calls in writeTo.
                            case 210:
                                this.v = input.readStringRequireUtf8();
                                continue;
                            case 218:
                                this.w = input.readStringRequireUtf8();
                                continue;
                            case 250: {
                                String s = input.readStringRequireUtf8();
                                // x may still be the list from emptyProtobufList(); when x.isModifiable() is
                                // false it is swapped for mutableCopy(x) before the add.
                                if (!this.x.isModifiable()) {
                                    this.x = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.x);
                                }
                                // Each tag-250 entry appends, so repeated entries keep their
                                // stream order and duplicates are kept.
                                this.x.add(s);
                                continue;
                            }
                            default:
                                // Unknown tags go to input.skipField(w); a false result ends the loop like
                                // tag 0.
                                if (!input.skipField(w)) {
                                    break;
                                }
                                continue;
                        }
                        z = true;
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors are rethrown wrapped in a RuntimeException and carry this
                        // partly filled message; fields read before the error stay set.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Other I/O failures are first turned into an
                        // InvalidProtocolBufferException with the same message, so callers see one
                        // exception type either way.
                        com.google.protobuf.InvalidProtocolBufferException invalidProtocolBufferException = new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.setUnfinishedMessage(this);
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                // After a full parse the method falls through to return y, not this.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked test skips the lock once the parser exists,
                // and the locked test stops two threads from both building one.
                if (a.z == null) {
                    synchronized (a.class) {
                        if (a.z == null) {
                            a.z = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(y);
                        }
                    }
                }
                return a.z;
            default:
                // Any method the switch does not name is rejected.
                throw new UnsupportedOperationException();
        }
        return y;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, and getSerializedSize counts them in
        // the same order. Defaults (0 or empty) are skipped.
        int i = this.g;
        if (i != 0) {
            output.writeInt32(3, i);
        }
        if (!this.h.isEmpty()) {
            output.writeString(4, this.h);
        }
        if (!this.i.isEmpty()) {
            output.writeString(5, this.i);
        }
        if (!this.l.isEmpty()) {
            output.writeString(6, this.l);
        }
        if (!this.m.isEmpty()) {
            output.writeString(7, this.m);
        }
        if (!this.j.isEmpty()) {
            output.writeString(8, this.j);
        }
        if (!this.k.isEmpty()) {
            output.writeString(9, this.k);
        }
        if (!this.n.isEmpty()) {
            output.writeString(10, this.n);
        }
        if (!this.o.isEmpty()) {
            output.writeString(11, this.o);
        }
        if (!this.p.isEmpty()) {
            output.writeString(12, this.p);
        }
        if (!this.q.isEmpty()) {
            output.writeString(13, this.q);
        }
        if (!this.r.isEmpty()) {
            output.writeString(14, this.r);
        }
        if (!this.s.isEmpty()) {
            output.writeString(15, this.s);
        }
        if (!this.t.isEmpty()) {
            output.writeString(16, this.t);
        }
        if (!this.u.isEmpty()) {
            output.writeString(17, this.u);
        }
        if (!this.v.isEmpty()) {
            output.writeString(26, this.v);
        }
        if (!this.w.isEmpty()) {
            output.writeString(27, this.w);
        }
        // Every list entry is written under field 31, even an empty string; an empty list writes
        // nothing.
        for (int i2 = 0; i2 < this.x.size(); i2++) {
            output.writeString(31, this.x.get(i2));
        }
    }

    @Override
    public int getSerializedSize() {
        int size;
        // The result is cached in memoizedSerializedSize, so later calls skip the count.
        int i = this.memoizedSerializedSize;
        // -1 marks the size as not yet counted; any other value in memoizedSerializedSize is returned without
        // recounting.
        if (i != -1) {
            return i;
        }
        // i2 starts at 0 and is used as the index over x below.
        int i2 = 0;
        int i3 = this.g;
        if (i3 != 0) {
            size = com.google.protobuf.CodedOutputStream.computeInt32Size(3, i3) + 0;
        } else {
            size = 0;
        }
        if (!this.h.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(4, this.h);
        }
        if (!this.i.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(5, this.i);
        }
        if (!this.l.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(6, this.l);
        }
        if (!this.m.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(7, this.m);
        }
        if (!this.j.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(8, this.j);
        }
        if (!this.k.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(9, this.k);
        }
        if (!this.n.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(10, this.n);
        }
        if (!this.o.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(11, this.o);
        }
        if (!this.p.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(12, this.p);
        }
        if (!this.q.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(13, this.q);
        }
        if (!this.r.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(14, this.r);
        }
        if (!this.s.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(15, this.s);
        }
        if (!this.t.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(16, this.t);
        }
        if (!this.u.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(17, this.u);
        }
        if (!this.v.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(26, this.v);
        }
        if (!this.w.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(27, this.w);
        }
        int listSize = 0;
        // Example: x = ["ab", "c"] gives 3 + 2 = 5 bytes of length prefixes and text, plus 2 * 2
        // tag bytes, for 9 in all.
        while (i2 < this.x.size()) {
            listSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(this.x.get(i2));
            i2++;
        }
        // each repeated entry also carries a two-byte tag
        int size2 = size + listSize + (this.x.size() * 2);
        this.memoizedSerializedSize = size2;
        return size2;
    }
}
