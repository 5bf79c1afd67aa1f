package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;

import com.bravivio.tt.retrofit.base.clouderwoek.JobDetitleBean;

/**
 * Previews one attachment of a job, passed whole as "attachments": the IM file preview opened on
 * that single file, without its file menu.
 */
public class FilePreviewActivity extends com.bravivio.im.activity.FilePreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JobDetitleBean.AttachmentBean attachment = (JobDetitleBean.AttachmentBean) getIntent().getSerializableExtra("attachments");
        Intent intent = getIntent().putExtra("type", 1).putExtra("showMore", false);
        if (attachment != null) {
            intent.putExtra("fileName", attachment.getName())
                    .putExtra("fileUrl", attachment.getUrl())
                    .putExtra("fileSize", (int) attachment.getSize());
        }
        setIntent(intent);
        super.onCreate(savedInstanceState);
    }
}
