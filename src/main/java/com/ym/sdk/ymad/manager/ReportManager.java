/*
 * A singleton that, when cbSetUp runs, sets the CMY instance's report callback so that each report
 * goes to ReportServer.send along with the variant name.
 */
package com.ym.sdk.ymad.manager;

import android.app.Activity;

import com.ym.report.ReportServer;
import com.ym.sdk.ymad.CMY;

/**
 * Sends every CMY report, with the variant, to the report server.
 */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void cbSetUp(Activity activity, String variantName) {
        // A later call replaces the callback, so reports carry the last variant name given; the
        // activity is not used.
        CMY.getInstance().setReportCallBack((key, adType, source, businessType) ->
                ReportServer.send(variantName, key, adType, source, businessType));
    }
}
