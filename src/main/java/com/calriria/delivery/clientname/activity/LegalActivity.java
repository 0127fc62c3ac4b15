package com.calriria.delivery.clientname.activity;

import com.calriria.delivery.clientname.constant.ConstVariables;

/**
 * Shows the legal page (page id ConstVariables.LEGAL) as TermAndConditionActivity shows the terms.
 */
public class LegalActivity extends TermAndConditionActivity {

    @Override
    String pageId() {
        return ConstVariables.LEGAL;
    }
}
