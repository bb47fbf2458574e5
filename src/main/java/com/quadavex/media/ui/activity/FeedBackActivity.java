/*
 * Collects feedback text, an optional phone number and up to nine images, then hands them to the
 * presenter. The images list feeds the three-column grid adapter directly and normally ends with
 * one add tile, an entry whose item type is 2. remainingSlots() derives picker capacity from that
 * tile, addSelectedImages() inserts picks ahead of it, and the close handler puts it back after a
 * removal. Successful picks come back through pickImageLauncher. Code-2 events refresh a single
 * grid cell, and showSuccess() closes the screen after the user confirms.
 */
package com.quadavex.media.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.UpLoadImageEntity;
import com.quadavex.media.ui.adapter.FeedBackImageAdapter;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.lxj.xpopup.core.ImageViewerPopupView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.presenter.contract.ThirdPartyContract;
import app.presenter.FeedbackPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.widget.BigLogoConfig;
import app.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FeedBackActivity extends AppMVPActivity<FeedbackPresenter> implements ThirdPartyContract.ThirdPartyView {
  @BindView(R.id.title)
  public TextView tvTitle;
  @BindView(R.id.menu)
  public TextView tvRightTextView;
  @BindView(R.id.et_value)
  public EditText etValue;
  @BindView(R.id.tv_len)
  public TextView tvLen;
  @BindView(R.id.image_recyclerView)
  public RecyclerView imageRecyclerView;
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @BindView(R.id.sv_layout)
  public NestedScrollView svLayout;

  private FeedBackImageAdapter imageAdapter;

  private ActivityResultLauncher<Intent> pickImageLauncher;

  /**
   * Upper bound on real images; the list can hold one more entry, the add tile.
   */
  private int maxImageCount = 9;
  /**
   * Shared with imageAdapter, which receives this same list in initData(), so edits here change
   * what the grid shows.
   */
  private List<UpLoadImageEntity> images = new ArrayList<>();


  /**
   * Joins non-empty load URLs with commas. A list of one entry, such as only the add tile, gives
   * an empty string. For [u1, u2, tile], the output is "u1,u2", because the tile's empty URL is
   * skipped.
   */
  private String joinImageUrls(List<UpLoadImageEntity> imageUrl) {
    StringBuilder stringBuilder = new StringBuilder();
    if (imageUrl.size() > 1) {
      for (UpLoadImageEntity item : imageUrl) {
        if (TextUtils.isEmpty(item.getLoadUrl())) continue;
        // The first entry's position, found with indexOf, decides whether a comma is written
        // before the URL.
        if (imageUrl.indexOf(item) == 0) {
          stringBuilder.append(item.getLoadUrl());
        } else {
          stringBuilder.append(",").append(item.getLoadUrl());
        }
      }

    }
    return stringBuilder.toString();
  }

  /**
   * When the last entry is the add tile, the result is max minus the real image count. For
   * example, 3 images plus the tile gives size 4 and 9 - 4 + 1 = 6. Without the tile the list is
   * full, so the result is 0.
   */
  private int remainingSlots() {
    if (this.images.get(images.size() - 1).getItemType() == 2) {
      return maxImageCount - images.size() + 1;
    } else {
      return 0;
    }

  }

  private void onPickResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      // Matisse.obtainResult() extracts the chosen Uris from the returned intent.
      addSelectedImages(Matisse.obtainResult(result.getData()));
      // The 300 ms delay lets the grid take in the new rows before the scroll view jumps to the
      // bottom.
      svLayout.postDelayed(new Runnable() {
        @Override
        public void run() {
          svLayout.fullScroll(View.FOCUS_DOWN);
        }
      }, 300);

    }
  }

  private void openImagePicker() {
    // maxSelectable comes from remainingSlots(), so the picker can never push the list beyond nine
    // images plus the tile.
    Matisse.from(this).choose(MimeType.ofImage()).countable(true).showSingleMediaType(true).maxSelectable(remainingSlots())
        .originalEnable(true).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(pickImageLauncher, "上传文件\n需要以下权限");
  }

  /**
   * Each pick goes in at index 0, so picks [x, y] end up as [y, x, ...] with the tile still last.
   */
  private void addSelectedImages(List<Uri> list) {
    for (int i = 0; i < list.size(); i++) {
      UpLoadImageEntity upLoadImageEntity = new UpLoadImageEntity(list.get(i));
      this.images.add(0, upLoadImageEntity);
    }
    // Reaching size 10 means nine real images plus the tile, so the tile is removed and
    // remainingSlots() returns 0.
    if (this.images.size() == maxImageCount + 1) {
      this.images.remove(images.size() - 1);
    }
    imageAdapter.setList(images);
  }

  @Override
  public void showError(String msg) {
    showMessage(msg);
  }

  /**
   * Feedback text is required, and its check runs before the presenter call. The phone number and
   * URL string may be empty.
   */
  private void submitFeedback() {
    String value2 = this.etValue.getText().toString().trim();
    String value = this.etPhone.getText().toString().trim();
    String urls = this.joinImageUrls(this.images);

    if (TextUtils.isEmpty(value2)) {
      showMessage("请输入反馈内容");
      return;
    }
    presenter.loadThirdParty(value2, value, urls);
  }

  @Override
  public void initListener() {
    etValue.addTextChangedListener(new TextWatcher() {
      private int selectionStart; //编辑框中光标的位置

      private int selectionEnd;
      private CharSequence lastText;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
        System.out.println("s=" + s);
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The counter shows the current length out of 1000.
        tvLen.setText(s.length() + "/1000");
        selectionStart = etValue.getSelectionStart();
        selectionEnd = etValue.getSelectionEnd();
        // Over 1000 characters, the character before the cursor (plus any selection) is deleted.
        // The text is then set again with the cursor restored to its saved position.
        if (lastText.length() > 1000) {
          s.delete(selectionStart - 1, selectionEnd);
          int tempSelection = selectionStart;
          etValue.setText(s);
          etValue.setSelection(tempSelection);
        }


      }

    });
  }

  @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  @Override
  public void initData() {
    this.tvTitle.setText("意见反馈");
    this.tvRightTextView.setText("提交");
    this.tvRightTextView.setVisibility(View.VISIBLE);
    // The no-argument entry is the starting add tile, so the grid first shows only that cell.
    images.add(new UpLoadImageEntity());
    imageAdapter = new FeedBackImageAdapter(images, this);
    // Three columns fit the nine-image limit as three rows.
    imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    imageRecyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4.0f)));
    imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        int id = view.getId();
        // Removing an entry when the list was full, for example 9 images going to 8, leaves no
        // tile at the end. remainingSlots() then returns 0, so a tile is appended.
        if (id == R.id.close) {
          baseQuickAdapter.removeAt(i);
          if (remainingSlots() == 0) {
            images.add(new UpLoadImageEntity());
            imageAdapter.notifyItemInserted(images.size() - 1);
          }

        } else if (id == R.id.item) {
          // A tap on the add tile opens the picker; a tap on any other cell opens the preview.
          if (images.get(i).getItemType() == 2) {
            openImagePicker();
          } else {
            //预览图片
            List<Object> photos = new ArrayList<>();
            for (int index = 0; index < images.size(); index++) {
              photos.add(images.get(index).getImage());
            }
            // When the add tile is present it is the last entry, so it is removed from the preview
            // list, which keeps position i aligned with the real images.
            if (remainingSlots() != 0) {
              photos.remove(photos.size() - 1);
            }
            new XPopup.Builder(getSafeContext())
                .asImageViewer((ImageView) view.findViewById(R.id.iv_image), i, photos, new OnSrcViewUpdateListener() {
                  @Override
                  public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                  }
                }, new BigLogoConfig()).show();

          }
        }
      }
    });
    imageRecyclerView.setAdapter(imageAdapter);
    //添加活动结果回调
    pickImageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onPickResult);
  }

  /**
   * Both ids are routed here by FeedBackActivity_ViewBinding, so the method branches on the view
   * id.
   */
  @OnClick({R.id.close, R.id.menu})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.close) {

      finish();
    } else if (id == R.id.menu) {
      submitFeedback();
    }
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public <T> void onEvent(EventMessage<T> eventBusMessage) {
    super.onEvent(eventBusMessage);
    // For code 2, the payload is an UpLoadImageEntity, and only the grid cell at its stored
    // position is redrawn.
    if (eventBusMessage.code == 2) {
      imageAdapter.notifyItemChanged(((UpLoadImageEntity) eventBusMessage.data).getItemPosition());
    }

  }

  @Override
  public void showSuccess(String msg) {
    // The dialog cannot be dismissed by tapping outside it, so leaving the screen requires the
    // confirm button.
    new XPopup.Builder(getSafeContext())
        .dismissOnTouchOutside(false)
        .asConfirm("温馨提示", msg, "", "确认", new OnConfirmListener() {
          @Override
          public void onConfirm() {
            FeedBackActivity.this.finish();
          }
        }, null, true).show();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_feed_back;
  }

  @Override
  public MvpView createView() {
    return this;
  }

}
