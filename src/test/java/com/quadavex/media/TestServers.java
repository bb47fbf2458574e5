/*
 * Starts the local content, account-centre and analytics servers at most once per JVM and
 * publishes their addresses as system properties. start is synchronized and returns early once
 * content is set, so every test class can call it from its setup. The content data file is opened
 * by a path relative to the working directory.
 */
package com.quadavex.media;

import java.io.FileReader;
import java.io.Reader;

import stubs.server.AccountCentreServer;
import stubs.server.AnalyticsCollector;
import stubs.server.ContentServer;

/**
 * Starts the stand-in servers once per test run, on free loopback ports, loads the demo content and
 * points the app's settings at them (before the app reads them).
 */
public final class TestServers {

    public static ContentServer content;
    public static AccountCentreServer accounts;
    public static AnalyticsCollector analytics;

    private TestServers() {
    }

    public static synchronized void start() {
        if (content != null) {
            return;
        }
        try {
            content = new ContentServer();
            try (Reader data = new FileReader("stubs/server/data/content.json")) {
                content.load(data);
            }
            // Port 0 lets each server take a free port; baseUrl and url then report the port it
            // got.
            content.start(0);
            accounts = new AccountCentreServer().start(0);
            analytics = new AnalyticsCollector().start(0);
        } catch (Exception e) {
            // Any startup failure is rethrown unchecked, so the calling test setup fails at once.
            throw new IllegalStateException(e);
        }
        // The properties are set last, once all three servers are running.
        System.setProperty("app.baseUrl", content.baseUrl());
        System.setProperty("app.accountUrl", accounts.baseUrl());
        System.setProperty("app.accountJwk", accounts.jwkPublicKey());
        System.setProperty("app.analyticsUrl", analytics.url());
    }
}
