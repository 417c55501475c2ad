package com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback;

import com.accloud.service.ACException;
import com.accloud.service.ACMsg;

/**
 * 未解析的云端回复: 成功时为 ACMsg, 失败时为 ACException.
 */
public interface UDSBaseCallback extends UDSCallback<ACMsg, ACException> {
}
