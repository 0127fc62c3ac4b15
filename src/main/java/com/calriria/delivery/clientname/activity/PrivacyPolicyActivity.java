package com.calriria.delivery.clientname.activity;

import com.calriria.delivery.clientname.constant.ConstVariables;

/**
 * Shows the privacy policy (page id ConstVariables.PRIVACY_POLICY) as TermAndConditionActivity shows the terms.
 */
public class PrivacyPolicyActivity extends TermAndConditionActivity {

    @Override
    String pageId() {
        return ConstVariables.PRIVACY_POLICY;
    }
}
