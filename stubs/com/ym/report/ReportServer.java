package com.ym.report;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad report server: prints and keeps each report it receives.
 */
public class ReportServer {

    public static final List<String> reports = new ArrayList<>();

    public static void send(String... fields) {
        String line = String.join(",", fields);
        System.out.println("[report] " + line);
        reports.add(line);
    }
}
