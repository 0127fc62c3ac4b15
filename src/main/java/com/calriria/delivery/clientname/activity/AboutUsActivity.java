package com.calriria.delivery.clientname.activity;

import com.calriria.delivery.clientname.constant.ConstVariables;

/**
 * Shows the about us page (page id ConstVariables.ABOUT_US) as TermAndConditionActivity shows the terms.
 */
public class AboutUsActivity extends TermAndConditionActivity {

    @Override
    String pageId() {
        return ConstVariables.ABOUT_US;
    }
}
