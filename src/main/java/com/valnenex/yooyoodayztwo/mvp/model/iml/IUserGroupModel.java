package com.valnenex.yooyoodayztwo.mvp.model.iml;

import com.accloud.service.ACFeedbackMgr;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;

/**
 * Feedback draft storage and submission.
 */
public interface IUserGroupModel {
    /**
     * The stored draft, or null when there is none.
     */
    YYUserGroupInfo getUserGroupInfo();

    void setUserGroupInfo(YYUserGroupInfo info);

    void submit(YYUserGroupInfo info, ACFeedbackMgr feedbackMgr, BaseCallBack callBack);
}
