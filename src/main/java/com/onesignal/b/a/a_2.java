/*
 * Declares eight methods over com.onesignal.b.b.b_2 records, lists of com.onesignal.a.a.a_2 and a
 * string set; one overload also takes a string, an int and a callback.
 */
package com.onesignal.b.a;

import com.onesignal.Rb;

import java.util.List;
import java.util.Set;

public interface a_2 {
    List<com.onesignal.b.b.b_2> a();

    List<com.onesignal.a.a.a_2> a(String str, List<com.onesignal.a.a.a_2> list);

    void a(com.onesignal.b.b.b_2 data);

    void a(String str, int i, com.onesignal.b.b.b_2 data, Rb callback);

    void a(Set<String> set);

    Set<String> b();

    void b(com.onesignal.b.b.b_2 data);

    void c(com.onesignal.b.b.b_2 data);
}
