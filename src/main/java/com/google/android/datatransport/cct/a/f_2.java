package com.google.android.datatransport.cct.a;

// The OrBuilder of message a: what both the message and its builder a.b_2 expose.
public interface f_2 extends com.google.protobuf.MessageLiteOrBuilder {}
