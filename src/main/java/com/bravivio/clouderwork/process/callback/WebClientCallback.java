/*
 * Routes coded messages from the service side to the activity that owns this callback. A
 * DebugWebViewActivity only shows toasts of the payload. A WorkLineWebActivity first casts the
 * payload to ProcessBean. It then drops any message whose id is neither the shared default id nor
 * the activity's current request id, and calls the activity method for that code. Several codes
 * match replies that WebServiceCallback sends, such as 500, 501, 502, 604, 605 and 701 to 703.
 */
package com.bravivio.clouderwork.process.callback;

import androidx.fragment.app.FragmentActivity;

import com.bravivio.clouderwork.process.abs.AbsClientCallback;
import com.bravivio.clouderwork.process.bean.ProcessBean;
import com.bravivio.clouderwork.process.bean.TestProcessBean;
import com.bravivio.im.activity.company.WorkLineWebActivity;
import com.bravivio.tt.debug.DebugWebViewActivity;
import com.bravivio.tt.retrofit.utils.XLogUtils;

public class WebClientCallback extends AbsClientCallback {

    /**
     * Checked by type on every callback; an activity of neither handled type ignores all messages.
     */
    private FragmentActivity activity;

    public WebClientCallback(FragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProcessCallback(int what, Object obj) {

        //DebugWebViewActivity
        if(activity instanceof DebugWebViewActivity){
            DebugWebViewActivity mDebugWebViewActivity = (DebugWebViewActivity) activity;
            // Code 100 toasts only a TestProcessBean payload; any other code toasts whatever
            // payload arrives.
            if(100 == what){
                if(obj instanceof TestProcessBean){
                    mDebugWebViewActivity.showToast("接收到服务端数据--testProcessBean：" + obj);
                }
            }else{
                mDebugWebViewActivity.showToast("接收到服务端数据：" + obj);
            }
        }

        if(activity instanceof WorkLineWebActivity){
            WorkLineWebActivity mWorkLineWebActivity = (WorkLineWebActivity) activity;
            String processRequestId = mWorkLineWebActivity.getProcessRequestId();

            // Every message reaching this branch must carry a ProcessBean; any other payload type
            // throws ClassCastException here.
            ProcessBean processBean = (ProcessBean)obj;
            // A message whose id is "abc" while the activity's request id is "xyz" is logged and
            // dropped, unless "abc" is the default id.
            if(!processBean.getId().equals(ProcessBean.defalut_id) && !processBean.getId().equals(processRequestId)){
                XLogUtils.i("进程消息id不一致，不处理，processRequestId：" + processRequestId);
                return;
            }


            // Each code is tested separately, but a given code matches at most one branch.
            if(500 == what){
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.getAuthToken(mProcessBean);
            }
            if(501 == what){//初始化信息
                ProcessBean mProcessBean = (ProcessBean)obj;
                mWorkLineWebActivity.init(mProcessBean);
            }
            if(502 == what){//上传文件
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.upFileSuccess(mProcessBean);
            }
            if(600 == what){//登录之后回调
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.loginSuccess(mProcessBean.getLoginBean());
            }
            if(700 == what){//发送人员选择
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.getOrgMembers(mProcessBean.getOrgSerializableMap());
            }
            if(604 == what){//加载预览url
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.loadUrl(mProcessBean);
            }
            if(605 == what){//打开本地文件预览
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.openNativeFilePre(mProcessBean);
            }
            if(606 == what){//微信支付
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.wxPayCallback(mProcessBean);
            }

            // Codes 701 and 702 share one handler, passing false after un-collecting and true
            // after collecting.
            if(701 == what){//取消收藏
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.setFileCollectStateChanged(mProcessBean, false);
            }
            if(702 == what){//收藏
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.setFileCollectStateChanged(mProcessBean, true);
            }
            if(703 == what){//文件重命名
                ProcessBean mProcessBean = (ProcessBean) obj;
                mWorkLineWebActivity.setFileRenameSuccess(mProcessBean);
            }
        }
    }
}
