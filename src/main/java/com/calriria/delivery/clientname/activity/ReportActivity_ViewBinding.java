/*
 * Finds ReportActivity's nine views by id and stores them in the activity's fields. The back,
 * add-photo and submit views get listeners that all call onViewClicked, which picks the action by
 * view id. Each lookup is required, so a missing id or a wrong view type throws here, before
 * ReportActivity.init uses the spinners and the photo list. unbind clears the fields and listeners
 * and may run only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import androidx.recyclerview.widget.RecyclerView;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Binds ReportActivity's form views and its click targets (back, add photo, submit); every id is
 * required in activity_report.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View tvBackView;

  private View tvAddPhotoView;

  private View tvSubmitView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.spIssueType = Utils.findRequiredViewAsType(source, R.id.sp_issue_type, "field 'spIssueType'", Spinner.class);
    target.spJourneyId = Utils.findRequiredViewAsType(source, R.id.sp_journey_id, "field 'spJourneyId'", Spinner.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_photo, "field 'tvAddPhoto' and method 'onViewClicked'");
    target.tvAddPhoto = Utils.castView(view, R.id.tv_add_photo, "field 'tvAddPhoto'", TextView.class);
    tvAddPhotoView = view;
    // Debouncing keeps a quick double tap on add photo from opening the image picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvReportImages = Utils.findRequiredViewAsType(source, R.id.rv_report_images, "field 'rvReportImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Likewise a double tap on submit cannot start two report requests through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of touching cleared
    // fields.
    this.target = null;

    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.spIssueType = null;
    target.spJourneyId = null;
    target.etSubject = null;
    target.etDescription = null;
    target.tvAddPhoto = null;
    target.rvReportImages = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references to the anonymous listener classes, each
    // of which holds the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAddPhotoView.setOnClickListener(null);
    tvAddPhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
