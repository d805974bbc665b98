package com.google.android.datatransport.cct.a;

import d.b.h.v;

import java.io.IOException;

/**
 * Protobuf-lite message with sixteen string fields, an int field 3 and a repeated string field 31;
 * a field left at 0 or empty is never written.
 */
public final class a extends d.b.h.k_2<a, a.b_2> implements f_2 {
    private static final a y;
    private static volatile v<a> z;
    private int f;
    private int g;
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
    private d.b.h.l.c_2<String> x = d.b.h.k_2.i();

    /**
     * Each setter calls b() before writing into d_4, returns this for chaining and rejects null.
     * Letters don't follow field order: a sets k (field 9), c sets j (8), e sets h (4), g sets i
     * (5).
     */
    public static final class b_2 extends d.b.h.k_2.b_2<a, a.b_2> implements f_2 {
        private b_2() {
            super(a.y);
        }

        public a.b_2 a(int value) {
            b();
            ((a) this.d_4).g = value;
            return this;
        }

        public a.b_2 a(String value) {
            b();
            if (value != null) {
                ((a) this.d_4).k = value;
                return this;
            }
            // throw null raises NullPointerException, leaving the field unchanged.
            throw null;
        }

        public a.b_2 b(String value) {
            b();
            if (value != null) {
                ((a) this.d_4).u = value;
                return this;
            }
            throw null;
        }

        public a.b_2 c(String value) {
            b();
            if (value != null) {
                ((a) this.d_4).j = value;
                return this;
            }
            throw null;
        }

        public a.b_2 d(String value) {
            b();
            if (value != null) {
                ((a) this.d_4).q = value;
                return this;
            }
            throw null;
        }

        public a.b_2 e(String value) {
            b();
            if (value != null) {
                ((a) this.d_4).h = value;
                return this;
            }
            throw null;
        }

        public a.b_2 f(String value) {
            b();
            if (value != null) {
                ((a) this.d_4).l = value;
                return this;
            }
            throw null;
        }

        public a.b_2 g(String value) {
            b();
            if (value != null) {
                ((a) this.d_4).i = value;
                return this;
            }
            throw null;
        }
    }

    static {
        a defaultInstance = new a();
        y = defaultInstance;
        // The single default instance, built when the class loads; k() returns it, and l() and m()
        // start from it.
        defaultInstance.g();
    }

    private a() {
    }

    public static a k() {
        return y;
    }

    public static a.b_2 l() {
        return y.d();
    }

    public static v<a> m() {
        return y.e();
    }

    @Override
    protected final Object a(d.b.h.k_2.j_2 method, Object obj, Object obj2) {
        // z serves twice: in VISIT it flags a nonzero other.g, in MERGE_FROM_STREAM it ends the
        // read loop.
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new a();
            case IS_INITIALIZED:
                return y;
            case MAKE_IMMUTABLE:
                this.x.w();
                return null;
            case NEW_BUILDER:
                return new a.b_2();
            case VISIT:
                d.b.h.k_2.k_3 visitor = (d.b.h.k_2.k_3) obj;
                a other = (a) obj2;
                int i = this.g;
                boolean z2 = i != 0;
                int i2 = other.g;
                if (i2 != 0) {
                    z = true;
                }
                this.g = visitor.a(z2, i, z, i2);
                this.h = visitor.a(!this.h.isEmpty(), this.h, !other.h.isEmpty(), other.h);
                this.i = visitor.a(!this.i.isEmpty(), this.i, !other.i.isEmpty(), other.i);
                this.j = visitor.a(!this.j.isEmpty(), this.j, !other.j.isEmpty(), other.j);
                this.k = visitor.a(!this.k.isEmpty(), this.k, !other.k.isEmpty(), other.k);
                this.l = visitor.a(!this.l.isEmpty(), this.l, !other.l.isEmpty(), other.l);
                this.m = visitor.a(!this.m.isEmpty(), this.m, !other.m.isEmpty(), other.m);
                this.n = visitor.a(!this.n.isEmpty(), this.n, !other.n.isEmpty(), other.n);
                this.o = visitor.a(!this.o.isEmpty(), this.o, !other.o.isEmpty(), other.o);
                this.p = visitor.a(!this.p.isEmpty(), this.p, !other.p.isEmpty(), other.p);
                this.q = visitor.a(!this.q.isEmpty(), this.q, !other.q.isEmpty(), other.q);
                this.r = visitor.a(!this.r.isEmpty(), this.r, !other.r.isEmpty(), other.r);
                this.s = visitor.a(!this.s.isEmpty(), this.s, !other.s.isEmpty(), other.s);
                this.t = visitor.a(!this.t.isEmpty(), this.t, !other.t.isEmpty(), other.t);
                this.u = visitor.a(!this.u.isEmpty(), this.u, !other.u.isEmpty(), other.u);
                this.v = visitor.a(!this.v.isEmpty(), this.v, !other.v.isEmpty(), other.v);
                // true ^ other.w.isEmpty() equals !other.w.isEmpty(), the same test as the lines
                // above.
                this.w = visitor.a(!this.w.isEmpty(), this.w, true ^ other.w.isEmpty(), other.w);
                this.x = visitor.a(this.x, other.x);
                // f takes other's bits only for the visitor i_2.a; any other visitor leaves it as
                // is.
                if (visitor == d.b.h.k_2.i_2.a) {
                    this.f |= other.f;
                }
                return this;
            case MERGE_FROM_STREAM:
                d.b.h.f_2 input = (d.b.h.f_2) obj;
                d.b.h.i_2 extensionRegistry = (d.b.h.i_2) obj2;
                // Tags are field number times 8 plus wire type: 24 = 3*8+0 (varint), 34 = 4*8+2
                // (length-delimited), up to 250 = 31*8+2. A new case must follow that rule and
                // match a(output).
                while (!z) {
                    try {
                        int w = input.w();
                        switch (w) {
                            // Tag 0 ends the loop.
                            case 0:
                                break;
                            case 24:
                                this.g = input.i();
                                continue;
                            case 34:
                                this.h = input.v();
                                continue;
                            case 42:
                                this.i = input.v();
                                continue;
                            case 50:
                                this.l = input.v();
                                continue;
                            case 58:
                                this.m = input.v();
                                continue;
                            case 66:
                                this.j = input.v();
                                continue;
                            case 74:
                                this.k = input.v();
                                continue;
                            case 82:
                                this.n = input.v();
                                continue;
                            case 90:
                                this.o = input.v();
                                continue;
                            case 98:
                                this.p = input.v();
                                continue;
                            case 106:
                                this.q = input.v();
                                continue;
                            case 114:
                                this.r = input.v();
                                continue;
                            case 122:
                                this.s = input.v();
                                continue;
                            case 130:
                                this.t = input.v();
                                continue;
                            case 138:
                                this.u = input.v();
                                continue;
                            case 210:
                                this.v = input.v();
                                continue;
                            case 218:
                                this.w = input.v();
                                continue;
                            case 250: {
                                String s = input.v();
                                // x may still be the list from k_2.i(); when x.y() is false it is
                                // swapped for k_2.a(x) before the add.
                                if (!this.x.y()) {
                                    this.x = d.b.h.k_2.a(this.x);
                                }
                                this.x.add(s);
                                continue;
                            }
                            default:
                                // Unknown tags go to input.e(w); a false result ends the loop like
                                // tag 0.
                                if (!input.e(w)) {
                                    break;
                                }
                                continue;
                        }
                        z = true;
                    } catch (d.b.h.m e) {
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        d.b.h.m invalidProtocolBufferException = new d.b.h.m(e2.getMessage());
                        invalidProtocolBufferException.a(this);
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                break;
            // Falls through to the final return y, as does a finished stream merge.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on a.class with the volatile z builds the parser only
                // once.
                if (a.z == null) {
                    synchronized (a.class) {
                        if (a.z == null) {
                            a.z = new d.b.h.k_2.c_2<>(y);
                        }
                    }
                }
                return a.z;
            default:
                throw new UnsupportedOperationException();
        }
        return y;
    }

    @Override
    public void a(d.b.h.g_2 output) throws IOException {
        int i = this.g;
        if (i != 0) {
            output.c(3, i);
        }
        if (!this.h.isEmpty()) {
            output.a(4, this.h);
        }
        if (!this.i.isEmpty()) {
            output.a(5, this.i);
        }
        if (!this.l.isEmpty()) {
            output.a(6, this.l);
        }
        if (!this.m.isEmpty()) {
            output.a(7, this.m);
        }
        if (!this.j.isEmpty()) {
            output.a(8, this.j);
        }
        if (!this.k.isEmpty()) {
            output.a(9, this.k);
        }
        if (!this.n.isEmpty()) {
            output.a(10, this.n);
        }
        if (!this.o.isEmpty()) {
            output.a(11, this.o);
        }
        if (!this.p.isEmpty()) {
            output.a(12, this.p);
        }
        if (!this.q.isEmpty()) {
            output.a(13, this.q);
        }
        if (!this.r.isEmpty()) {
            output.a(14, this.r);
        }
        if (!this.s.isEmpty()) {
            output.a(15, this.s);
        }
        if (!this.t.isEmpty()) {
            output.a(16, this.t);
        }
        if (!this.u.isEmpty()) {
            output.a(17, this.u);
        }
        if (!this.v.isEmpty()) {
            output.a(26, this.v);
        }
        if (!this.w.isEmpty()) {
            output.a(27, this.w);
        }
        // Unlike the single fields, every entry of x is written, empty strings included, each as
        // its own field 31 record in list order.
        for (int i2 = 0; i2 < this.x.size(); i2++) {
            output.a(31, this.x.get(i2));
        }
    }

    @Override
    public int c() {
        int size;
        int i = this.e;
        // -1 marks the size as not yet counted; any other value in e is returned without
        // recounting.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        int i3 = this.g;
        if (i3 != 0) {
            size = d.b.h.g_2.g(3, i3) + 0;
        } else {
            size = 0;
        }
        if (!this.h.isEmpty()) {
            size += d.b.h.g_2.b(4, this.h);
        }
        if (!this.i.isEmpty()) {
            size += d.b.h.g_2.b(5, this.i);
        }
        if (!this.l.isEmpty()) {
            size += d.b.h.g_2.b(6, this.l);
        }
        if (!this.m.isEmpty()) {
            size += d.b.h.g_2.b(7, this.m);
        }
        if (!this.j.isEmpty()) {
            size += d.b.h.g_2.b(8, this.j);
        }
        if (!this.k.isEmpty()) {
            size += d.b.h.g_2.b(9, this.k);
        }
        if (!this.n.isEmpty()) {
            size += d.b.h.g_2.b(10, this.n);
        }
        if (!this.o.isEmpty()) {
            size += d.b.h.g_2.b(11, this.o);
        }
        if (!this.p.isEmpty()) {
            size += d.b.h.g_2.b(12, this.p);
        }
        if (!this.q.isEmpty()) {
            size += d.b.h.g_2.b(13, this.q);
        }
        if (!this.r.isEmpty()) {
            size += d.b.h.g_2.b(14, this.r);
        }
        if (!this.s.isEmpty()) {
            size += d.b.h.g_2.b(15, this.s);
        }
        if (!this.t.isEmpty()) {
            size += d.b.h.g_2.b(16, this.t);
        }
        if (!this.u.isEmpty()) {
            size += d.b.h.g_2.b(17, this.u);
        }
        if (!this.v.isEmpty()) {
            size += d.b.h.g_2.b(26, this.v);
        }
        if (!this.w.isEmpty()) {
            size += d.b.h.g_2.b(27, this.w);
        }
        // 250 is above 127, so its varint tag takes two bytes, 0xFA 0x01; listSize covers the
        // entries without those tags.
        int listSize = 0;
        while (i2 < this.x.size()) {
            listSize += d.b.h.g_2.b(this.x.get(i2));
            i2++;
        }
        // each repeated entry also carries a two-byte tag
        int size2 = size + listSize + (this.x.size() * 2);
        this.e = size2;
        return size2;
    }
}
