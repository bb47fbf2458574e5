/*
 * Shows one exposure entry. start() puts an id and an approval status into the intent,
 * initListener() reads them and asks the presenter for the details, and the presenter returns the
 * result through showDetails(). bindDetails() fills the title, author and time, picks a review
 * line from the approval status, and renders the HTML body in a WebView. Once a page finishes
 * loading, a script attaches a click handler to every image that calls the "imagelistener" bridge.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.widget.AutoSplitTextView;

import app.mvp.MvpView;
import app.presenter.ExposureDetailsPresenter;
import app.presenter.contract.ExposureContract;
import app.util2.CommonUtils;
import app.util3.HtmlUtils;
import app.util3.ImageJsBridge;

public class ExposureDetailActivity extends AppMVPActivity<ExposureDetailsPresenter> implements ExposureContract.ExDetailsView {
  /**
   * Holds the last entity passed to bindDetails(); it stays null until the presenter delivers a
   * result.
   */
  public ExDetailsEntity exDetails;
  /**
   * Read from the intent in initListener(); bindDetails() switches on it to choose the review
   * line.
   */
  private String approvalStatus;
  private long articleId;
  @BindView(R.id.close)
  public ImageView close;
  @BindView(R.id.title)
  public TextView title;
  @BindView(R.id.articleInfo)
  public AutoSplitTextView tvArticleInfo;
  @BindView(R.id.arcTitle)
  public AutoSplitTextView arcTitle;
  @BindView(R.id.arcSubTitle)
  public AutoSplitTextView arcSubTitle;
  @BindView(R.id.arcTime)
  public TextView arcTime;
  @BindView(R.id.arcSubContent)
  public WebView arcSubContent;

  @BindView(R.id.rootView)
  public LinearLayout rootView;

  /**
   * Called only from showDetails(). The review line shows only when the entity has reply content
   * or article info.
   */
  private void bindDetails(ExDetailsEntity data) {
    exDetails = data;
    arcTitle.setText(data.getTitle());
    arcSubTitle.setText(data.getBrokeUserName());
    if (!TextUtils.isEmpty(data.getReplyContent()) || !TextUtils.isEmpty(data.getArticleInfo())) {
      // Status "0" shows an approval prefix, "1" a rejection prefix and "3" an adopted prefix with
      // the reply. Any other value hides the line, as does an entity with neither text.
      switch (approvalStatus) {
        case "0":
          tvArticleInfo.setVisibility(View.VISIBLE);
          tvArticleInfo.setText("审核通过：" + data.getReplyContent());
          break;
        case "1":
          tvArticleInfo.setVisibility(View.VISIBLE);
          tvArticleInfo.setText("审核拒绝：" + data.getReplyContent());
          break;
        case "3":
          tvArticleInfo.setVisibility(View.VISIBLE);
          // For an adopted article, the article info wins; the reply content is used only when the
          // article info is empty.
          if (TextUtils.isEmpty(data.getArticleInfo())) {
            tvArticleInfo.setText("文章已采用：" + data.getReplyContent());
          } else {
            tvArticleInfo.setText("文章已采用：" + data.getArticleInfo());
          }
          break;
        default:
          tvArticleInfo.setVisibility(View.GONE);
          break;
      }
    } else {
      tvArticleInfo.setVisibility(View.GONE);
    }

    WebSettings webSettings = arcSubContent.getSettings();
    webSettings.setDisplayZoomControls(false);
    webSettings.setJavaScriptEnabled(true);
    // The name "imagelistener" must match window.imagelistener in the script from
    // loadImageScript().
    arcSubContent.addJavascriptInterface(new ImageJsBridge(this), "imagelistener");
    arcSubContent.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));
    arcSubContent.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script runs after the page finishes loading so the img elements it searches for are
        // already in the document.
        injectImageScript(ExposureDetailActivity.this, arcSubContent);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels every navigation, so links in the content never leave the loaded
        // page.
        return true;
      }
    });
    // The body passes through HtmlUtils.adaptMediaSize() before loading; with a null base URL,
    // relative links have no origin to resolve against.
    arcSubContent.loadDataWithBaseURL(null, HtmlUtils.adaptMediaSize(data.getContent()), "text/html", "UTF-8", null);
    arcTime.setText(data.getBrokeDateStr());
  }

  /**
   * The extra keys "id" and "approvalStatus" must match the keys that initListener() reads.
   */
  public static void start(Context cxt, long id, String approvalStatus) {
    Intent intent = new Intent(cxt, ExposureDetailActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("approvalStatus", approvalStatus);
    cxt.startActivity(intent);
  }

  /**
   * Static entry point used by the WebViewClient above; it forwards to the private
   * loadImageScript().
   */
  public static void injectImageScript(ExposureDetailActivity activity, WebView arcSubContent) {
    activity.loadImageScript(arcSubContent);
  }

  private void loadImageScript(WebView arcSubContent) {
    if (null != arcSubContent) {
      // The script collects every img src into an array, then makes a tap on any image pass its
      // own src and the whole array to the bridge's openImage.
      arcSubContent.loadUrl("javascript:(function(){" +
          "var objs = document.getElementsByTagName(\"img\"); " +
          " var array=new Array(); " +
          "for(var i=0;i<objs.length;i++) {" +
          "array[i]=objs[i].src; " +
          "objs[i].onclick=function()  " +
          "{   " +
          "window.imagelistener.openImage(this.src,array);  " +
          "}" +
          " }" +
          "})()");
    }
  }

  private void closePage(View view) {
    finish();
  }

  @Override
  public void initListener() {
    // Falls back to 0 when the intent carries no id, so a bare launch still asks the presenter for
    // id 0.
    articleId = getIntent().getLongExtra("id", 0);
    approvalStatus = getIntent().getStringExtra("approvalStatus");
    // No view is updated here; the result arrives asynchronously through showDetails() or
    // showError().
    this.presenter.loadExDetails(articleId);
  }

  @Override
  public void initData() {
    // The close button is wired in code here; its binding class only looks the view up.
    this.close.setOnClickListener(view -> closePage(view));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_exposure_detail;
  }

  @Override
  public MvpView createView() {
    return this;
  }

  @Override
  public void showDetails(ExDetailsEntity newsEntities) {
    bindDetails(newsEntities);
  }

  /**
   * Load failures are dropped, so the screen simply stays unfilled.
   */
  @Override
  public void showError(String msg) {

  }
}
