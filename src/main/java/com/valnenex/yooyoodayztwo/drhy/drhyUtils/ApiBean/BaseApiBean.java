/*
 * Builds one cloud message from a map of type-suffixed string parameters, sends it through the AC
 * cloud SDK and hands the reply or error to a UDSCallback. A subclass sets URL as the message
 * name, stores paras and callback, then calls cloud(), which wraps cloud1() in a PayloadCallback.
 * cloud1() encodes each value by the suffix of its key, while a SubDomainId entry instead sets the
 * shared type field that picks the service name. The static helpers build and split suffixed keys
 * and turn digit strings into numbers.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.Config;

import java.util.Map;

public abstract  class BaseApiBean<T extends UDSCallback> implements ApiBeanInter<T>
{
    /**
     * Starts at 0, which maps to the default service, and keeps its last value across calls, since
     * only setType or a SubDomainId parameter changes it.
     */
    public long type=0;
    public static final String parasString="String";
    public static final String parasLong="Long";
    public static final String paras_Long="fLong";
    public static final String parasInt="Int";
    /**
     * A whole key, not a suffix: its value goes into type and is never put into the message.
     */
    public static final String paraSubDomainId="SubDomainId-Long";

    public void setType(long type)
    {
        this.type=type;
    }

    /**
     * Every key must contain a dash, because addParaValue takes the part after it and throws
     * ArrayIndexOutOfBoundsException when there is none.
     */
    public Map<String,String> paras;
    public String URL="";
    public T callback;

    // Parameter keys have the form "name-Type"; the type suffix decides how the value is put into the message.
    public void cloud1(PayloadCallback<ACMsg> callback)
    {
        // A null or empty URL sends nothing and never calls back.
        if (URL==null||URL.equals("")) {
            return;
        }
        ACMsg acMsg= ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName(URL);
        // A null or empty map means no message is sent, so the callback never runs.
        if (paras!=null&&paras.size()>0)
        {
            for (Map.Entry<String, String > para:paras.entrySet())
            {
                String key=para.getKey();
                String value=para.getValue();
                if (key.equals(paraSubDomainId))
                {
                    // Set inside the loop but read only after it, so the map's iteration order
                    // does not change routing.
                    type=Long.valueOf(value);
                    Log.d("UDS接口","URL="+URL+"---key="+addParaKey(key)+":"+strToLong(value)+"---strToLong="+value);
                }
                else if (addParaValue(key).equals(parasLong))
                {
                    acMsg.put(addParaKey(key),strToLong(value));
                    Log.d("UDS接口","URL="+URL+"---key="+addParaKey(key)+":"+strToLong(value)+"---strToLong="+value);
                }
                else if (addParaValue(key).equals(parasInt))
                {
                    acMsg.put(addParaKey(key),stringToInt(value));
                    Log.d("UDS接口","URL="+URL+"---key="+addParaKey(key)+":"+stringToInt(value)+"---stringToInt="+value);
                }
                else if (addParaValue(key).equals(paras_Long))
                {
                    // fLong values are negated: "5" becomes -5, while "0" stays 0.
                    acMsg.put(addParaKey(key),strToLong(value)==0?0:-strToLong(value));
                    Log.d("UDS接口","URL="+URL+"---key="+addParaKey(key)+":"+-stringToInt(value)+"---stringToInt="+value);
                }

                else
                {
                   acMsg.put(addParaKey(key),value);
                    Log.d("UDS接口","URL="+URL+"---key="+addParaKey(key)+":"+value+"---String="+value);
                }
            }
            // type is narrowed to int before choosing the service.
            AC.sendToService(getServiceName((int)type),1,acMsg,callback);

        }


    }
    /**
     * 6973 maps to HandleServiceMCCB; 6971 and every other value map to Config.SERVICENAME.
     */
    public static String getServiceName(int type)
    {
        String ServiceName="";

        switch (type)
        {
            case 6971:
                ServiceName=Config.SERVICENAME;
                break;
            case 6973:
                ServiceName="HandleServiceMCCB";
                break;
            default:
                ServiceName=Config.SERVICENAME;
                break;
        }
        return ServiceName;

    }
    /**
     * For example addParaLong("id") gives "id-Long", which cloud1 later matches by its suffix.
     */
    public static String addParaString(String key)
    {
        return key+"-"+parasString;
    }
    public static String addParaLong(String key)
    {
        return key+"-"+parasLong;
    }
    public static String addParaInt(String key)
    {
        return key+"-"+parasInt;
    }

    /**
     * For "id-Long", addParaKey gives "id" and addParaValue gives "Long"; text after a second dash
     * is dropped.
     */
    public static String addParaKey(String key)
    {
        return key.split("-")[0];
    }
    public static String addParaValue(String key)
    {
        return key.split("-")[1];
    }
    public static int stringToInt(String paras)
    {
        return (int)strToLong(paras);
    }

    private static byte[] digitBytes={'0','1','2','3','4','5','6','7','8','9'};
    /**
     * Returns 10 to the power i by repeated multiplication, e.g. ten(2) = 100; from i = 19 on the
     * product overflows long.
     */
    private static long ten(int i)
    {
        long b=1;
        for (int j=0;j<i;j++)
        {
            b*=10;
        }

        return b;
    }

    // Sums each digit by its position in the string; non-digit bytes add nothing but still count as positions.
    public static long strToLong(String paras)
    {
        // Worked: "205" gives 2*100 + 5*1 = 205, a '0' match is skipped by j!=0 since it would add
        // nothing, and "-5" gives 5 because '-' is not a digit.
        byte[] temp=paras.getBytes();

        long a=0;
        for (int i=0;i<temp.length;i++)
        {
            for (int j=0;j<digitBytes.length;j++)
            {
                if (temp[i] == digitBytes[j]&&j!=0) {
                    a = a + ( j * ten(temp.length - i - 1));
                }
            }
        }
        return a;
    }
    /**
     * Package-private; subclasses call it only after setting paras and callback.
     */
    void cloud()
    {
        cloud1(new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // A null callback only logs the reply.
                if (callback!=null)
                {
                    callback.success(acMsg,acMsg.toString());
                    Log.d("UDS接口","callback="+"---URL="+URL+"---acMsg="+acMsg.toString());
                }
                else
                {
                    Log.d("UDS接口","callback=null"+"---URL="+URL+"---acMsg="+acMsg.toString());
                }

            }
            @Override
            public void error(ACException e) {

                // For these two error codes the app-wide user_password_changer local broadcast is
                // sent instead, and the callback is not called.
                if (e.getErrorCode()==3514||e.getErrorCode()==3015)
                {
                    Log.e("UDS接口","URL="+URL+"---"+"e="+e.toString());
                    Intent intent = new Intent("user_password_changer");
                    LocalBroadcastManager.getInstance(MyApplication.getIntstance()).sendBroadcast(intent);
                    return;
                }
                    if (callback!=null)
                    {
                        callback.error(e,e.toString());
                        Log.e("UDS接口","URL="+URL+"---e="+e.toString());
                    }
                    else
                    {
                        Log.e("UDS接口","callback=null"+"---URL="+URL+"---e="+e.toString());
                    }

             }
        });
    }
}
