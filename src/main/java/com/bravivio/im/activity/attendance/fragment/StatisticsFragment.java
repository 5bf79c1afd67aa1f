/*
 * Hosts the attendance statistics web page in a child WorkLineWebFragment and handles the page's
 * callbacks. These callbacks preview files, pass user details and the auth token, share, close the
 * activity or switch the main tab. initDatas creates the child, registers the callback object and
 * then adds the child to the frame container. workLineWebFragment is only set in initDatas, so
 * onKeyDown is meant to be called after the view has been created.
 */
package com.bravivio.im.activity.attendance.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.process.bean.ProcessBean;
import com.bravivio.clouderwork.utils.ShareUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.company.WorkLineWebFragment;
import com.bravivio.im.widget.bean.WebviewJsRequestBean;
import com.bravivio.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.net.URLEncoder;

public class StatisticsFragment extends Fragment {

  @BindView(R.id.frame) FrameLayout frame;
  private WorkLineWebFragment workLineWebFragment;

  public StatisticsFragment() {
  }

  public static StatisticsFragment newInstance() {
    StatisticsFragment fragment = new StatisticsFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View inflate = inflater.inflate(R.layout.fragment_attendance_statistics, container, false);

    initView(inflate);
    initDatas();
    return inflate;
  }

  private void initDatas() {

    // Creates the child web fragment for the fixed statistics page address.
    workLineWebFragment = WorkLineWebFragment.getInstance("https://app.example/oa/app/h5/punch-clock/statistics/wkx");

    workLineWebFragment.setWorkLineFragmentCallBack(new WorkLineWebFragment.WorkLineFragmentCallBack() {

      @Override public void loadUrl(final WebviewJsRequestBean webviewJsRequestBean) {
        // A request without a file url is ignored, so no preview request or screen is started.
        if (webviewJsRequestBean == null || webviewJsRequestBean.getData() == null
            || TextUtils.isEmpty(webviewJsRequestBean.getData().getUrl())) {
          return;
        }
        String fileName = "";
        try {
          // The name is URL-encoded as UTF-8. The same encoded name goes into the preview request
          // and into the fallback preview screen.
          fileName = URLEncoder.encode(webviewJsRequestBean.getData().getFile_name(), "UTF-8");
        } catch (Exception e) {
        }
        // Final copies are needed because the anonymous observer below captures them.
        final String finalFileName = fileName;
        final String file_url = webviewJsRequestBean.getData().getUrl();
        // Ask the server for an online preview url; fall back to the file preview screen
        HttpCompanyApi.h5PreviewUrl(file_url, fileName, new DefaultObserver<OssFilePreviewBean>() {
          @Override public void onFail(int code, String msg) {
            // If the preview request fails, the app's own file preview screen opens with the
            // original url, the encoded name and the reported size.
            IMRouter.starFilepreActivity(getContext(), file_url, finalFileName,
                webviewJsRequestBean.getData().getSize());
          }

          @Override public void onSuccess(OssFilePreviewBean bean) {
            if (bean != null && !TextUtils.isEmpty(bean.getData())) {
              // A non-empty preview address is loaded into the child's WebView, so the user stays
              // in the embedded page. A null bean or empty data falls through to the file preview
              // screen.
              workLineWebFragment.getWebView().loadUrl(bean.getData());
            } else {
              IMRouter.starFilepreActivity(getContext(), file_url, finalFileName,
                  webviewJsRequestBean.getData().getSize());
            }
          }
        });
      }

      @Override public void getCompanyInfo() {
        // Gathers the SSO token, the workspace user constant as company id, the stored uuid and
        // phone, and the person's name when person info exists. It then passes all of these to the
        // child's init.
        ProcessBean bean = new ProcessBean();
        bean.setAuthToken(IMToken.init().getCwssoTokenVal());

        bean.setCompanyId(Workspace.WORKSPACE_USER);
        bean.setUserUuid(SharedPreferencesUtil.instance().getUUid());

        if (IMToken.init().getPersonInfoBean() != null) {
          bean.setUserName(IMToken.init().getPersonInfoBean().getName());
        }

        bean.setUserPhone(SharedPreferencesUtil.instance().getPhoneNum());

        workLineWebFragment.init(bean);
      }

      @Override public void onPageFinished() {

      }

      @Override public void getAuthToken(WebviewJsRequestBean webviewJsRequestBean) {
        ProcessBean processBean = new ProcessBean();
        processBean.setAuthToken(IMToken.init().getCwssoTokenVal());
        // The original JS request goes back together with the token so the child can answer that
        // specific request.
        processBean.setWebviewJsRequestBean(webviewJsRequestBean);

        workLineWebFragment.getAuthToken(processBean);
      }

      @Override
      public void showShareDialog(final WebviewJsRequestBean webviewJsRequestBean, final int position) {

        // Disk caching is off, and the bundled share icon is used when the page gives no picture
        // url. Sharing starts only in onResourceReady, so a picture that never loads produces no
        // share.
        RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(getContext()).asBitmap()
            .load(TextUtils.isEmpty(webviewJsRequestBean.getData().getPic()) ? R.drawable.icon_share
                : webviewJsRequestBean.getData().getPic())
            .apply(options)
            .into(new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ShareUtils.shareImage(getContext(), webviewJsRequestBean.getData().getTitle(),
                    webviewJsRequestBean.getData().getDetail(), webviewJsRequestBean.getData().getLink(),
                    resource, position);
              }
            });

      }

      @Override public void shareTrayUrl(String shareTxt, String entityUuid) {

        // The flag and extras are read by CompanyShareActivity to start sharing the given text and
        // entity.
        Intent intent = new Intent(getContext(), CompanyShareActivity.class);
        intent.putExtra("isStartShareActivity", true);
        intent.putExtra("shareText", shareTxt);
        intent.putExtra("entityUuid", entityUuid);
        startActivity(intent);
      }

      @Override public void sendCloudFiles(WebviewJsRequestBean webviewJsRequestBean) {

      }

      @Override public void upFile(final String fileName, final String fileUri, final int requestCode) {

      }

      @Override
      public void backToHome() {
        // Closes the host activity, leaving this screen entirely.
        getActivity().finish();
      }

      @Override public void returnMsg() {
        // Posts an empty payload on the RxBus tag that subscribers use to switch the main screen
        // to its message tab.
        RxBus.get().post("MAIN_SWITCH_MESSAGE_TAB", "");
      }
    });

    // Uses the child fragment manager so the web fragment's lifecycle follows this fragment. It
    // runs after inflation, so the frame container already exists in the view.
    getChildFragmentManager().beginTransaction().add(R.id.frame, workLineWebFragment).commit();
  }

  private void initView(View inflate) {

  }

  public void onKeyDown() {

    // Forwards the key press to the child.
    workLineWebFragment.onKeyDown();
  }

}
