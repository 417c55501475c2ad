/*
 * Contract taking string parameters and a callback to run one request.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import java.util.Map;

public interface ApiBeanInter <T>{

    public void setParameter(Map<String,String> paras,T callback);
}
