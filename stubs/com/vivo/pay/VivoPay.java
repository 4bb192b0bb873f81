package com.vivo.pay;

import java.util.Map;

/**
 * Stand-in for the vivo pay service (billing is not rebuilt): prints each order and answers that it
 * is not paid, unless a test's own call has set it to paid.
 */
public class VivoPay {

    public interface Callback {
        void onPayResult(boolean paid);
    }

    private static boolean paid = false;

    public static void setPaidForTest(boolean paid) {
        VivoPay.paid = paid;
    }

    public static void pay(Map<String, String> order, Callback callback) {
        System.out.println("[vivo pay] " + order + " paid=" + paid);
        callback.onPayResult(paid);
    }
}
