/*
 * Stands in for com.google.firebase.perf.network.FirebasePerfUrlConnection of com.google.firebase:firebase-perf,
 * which is not served here. The real class wraps a connection to time it; here the plain connection and stream
 * are handed on unchanged.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
