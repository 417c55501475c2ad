/*
 * Turns a numeric error code, passed as a string, into a Chinese message for display. getErrorStr
 * is the entry point: it tries the small udsError table first, then the larger ablecloudError
 * table, and if neither knows the code it returns the code itself. Both lookup methods are
 * stateless and signal "not found" by returning an empty string, which is what getErrorStr tests
 * for.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

public class UdsErrorUtils {
    /**
     * Never returns an empty string for a non-empty input. For example, "3" resolves in udsError;
     * "1993" misses udsError and resolves to "请求超时" in ablecloudError; "42" misses both and comes
     * back as "42". A null code throws NullPointerException in the first lookup.
     */
    public static String getErrorStr(String code) {
        String retstr = udsError(code);
        // The empty-string test works only because neither table maps a code to "". A new entry
        // with an empty message would be treated as unknown.
        if (retstr.equals("")) retstr = ablecloudError(code);
        // Falling back to the raw code means callers always get something printable, even for
        // codes such as "1994" or "3825" that fall in gaps between the listed values.
        if (retstr.equals("")) retstr = code;
        return retstr;

    }

    /**
     * Matching uses exact String.equals, so padded or reformatted codes such as "01993" or " 1993"
     * are not recognised. The codes fall into blocks 1984–1999, 3000–3018, 3501–3520, 3601–3606,
     * 3801–3858, 4501–4502 and 6007. Some texts repeat across codes, for instance "请求超时" for both
     * 1993 and 3012.
     */
    public static String ablecloudError(String code){
        // Stays empty when no branch matches, which getErrorStr reads as "unknown here".
        String ret = "";

        // The chain stops at the first match. Adding a code means inserting another else-if before
        // the return, and duplicating a code would leave the later branch unreachable.
        if (code.equals("1984"))
            ret = "CRC校验错误";

        else if(code.equals("1985"))
            ret = "需要先调用connect接口";

        else if(code.equals("1986"))
            ret = "手机没有WiFi连接";

        else if(code.equals("1987"))
            ret = "手机无法连接外网";

        else if(code.equals("1988"))
            ret = "局域网无法搜索到错误";

        else if(code.equals("1989"))
        ret  = "解密出错";

        else if(code.equals("1990"))
            ret = "无法匹配设备";

        else if(code.equals("1991"))
            ret = "无效的参数";

        else if(code.equals("1992"))
            ret = "需要先调用登录接口";

        else if(code.equals("1993"))
            ret = "请求超时";

        else if(code.equals("1995"))
            ret = "json序列化出错";

        else if(code.equals("1997"))
            ret = "返回无效的ACMsg格式";

        else if(code.equals("1998"))
            ret = "网络出错";

        else if(code.equals("1999"))
            ret = "内部错误";




        else if(code.equals("3000"))
            ret = "系统内部错误";

        else if(code.equals("3001"))
            ret = "请求HEADER错误";

        else if(code.equals("3002"))
            ret = "请求参数不合法";

        else if(code.equals("3003"))
            ret = "不支持的请求";

        else if(code.equals("3004"))
            ret = "不允许的请求";

        else if(code.equals("3005"))
            ret = "请求没有权限";

        else if(code.equals("3006"))
            ret = "请求URI错误";

        else if(code.equals("3007"))
            ret = "请求主域不存在";

        else if(code.equals("3008"))
            ret = "请求子域不存在";

        else if(code.equals("3009"))
            ret = "请求服务不存在";

        else if(code.equals("3010"))
            ret = "请求方法不存在";

        else if(code.equals("3011"))
            ret = "服务暂不可用";

        else if(code.equals("3012"))
            ret = "请求超时";

        else if(code.equals("3013"))
            ret = "网络异常";

        else if(code.equals("3014"))
            ret = "签名已失效";

        else if(code.equals("3015"))
            ret = "签名错误";

        else if(code.equals("3016"))
            ret = "接口没有实现";

        else if(code.equals("3017"))
            ret = "http error";

        else if(code.equals("3018"))
            ret = "服务错误";



        else if(code.equals("3501"))
            ret = "帐号不存在";

        else if(code.equals("3502"))
            ret = "帐号已存在";

        else if(code.equals("3503"))
            ret = "帐号不合法";

        else if(code.equals("3504"))
            ret = "密码错误";

        else if(code.equals("3505"))
            ret = "验证码错误";

        else if(code.equals("3506"))
            ret = "验证码已失效";

        else if(code.equals("3507"))
            ret = "邮箱不合法";

        else if(code.equals("3508"))
            ret = "手机不合法";

        else if(code.equals("3509"))
            ret = "帐号状态异常";

        else if(code.equals("3510"))
            ret = "账号已经绑定";

        else if(code.equals("3511"))
            ret = "安全认证失败";

        else if(code.equals("3512"))
            ret = "帐号扩展信息错误";

        else if(code.equals("3514"))
            ret = "refresh token错误";

        else if(code.equals("3515"))
            ret = "access token已经过期";

        else if(code.equals("3516"))
            ret = "refresh token已经过期，需要用户重新登录";

        else if(code.equals("3517"))
            ret = "用户自定义扩展字段已经存在";

        else if(code.equals("3518"))
            ret = "用户自定义扩展字段不存在";

        else if(code.equals("3519"))
            ret = "账号配额使用超出限制";

        else if(code.equals("3520"))
            ret = "不允许使用保留字段";



        else if(code.equals("3601"))
            ret = "分组不存在";

        else if(code.equals("3602"))
            ret = "分组已存在";

        else if(code.equals("3603"))
            ret = "分组状态异常";

        else if(code.equals("3604"))
            ret = "成员不存在";

        else if(code.equals("3605"))
            ret = "成员已存在";

        else if(code.equals("3606"))
            ret = "成员状态异常";



        else if(code.equals("3801"))
            ret = "设备消息码非法";

        else if(code.equals("3802"))
            ret = "设备不存在";

        else if(code.equals("3803"))
            ret = "设备已存在";

        else if(code.equals("3804"))
            ret = "消息不合法";

        else if(code.equals("3805"))
            ret = "绑定码已失效";

        else if(code.equals("3806"))
            ret = "绑定码错误";

        else if(code.equals("3807"))
            ret = "设备不在线";

        else if(code.equals("3808"))
            ret = "主设备不存在";

        else if(code.equals("3809"))
            ret = "设备为主机";

        else if(code.equals("3810"))
            ret = "消息为备机";

        else if(code.equals("3811"))
            ret = "设备已绑定";

        else if(code.equals("3812"))
            ret = "设备未绑定";

        else if(code.equals("3813"))
            ret = "设备状态异常";

        else if(code.equals("3814"))
            ret = "设备响应超时";

        else if(code.equals("3815"))
            ret = "分享码不存在";

        else if(code.equals("3816"))
            ret = "分享码不合法";

        else if(code.equals("3817"))
            ret = "分享码已过期";

        else if(code.equals("3818"))
            ret = "绑定设备超时";

        else if(code.equals("3819"))
            ret = "不存在的管理员";

        else if(code.equals("3820"))
            ret = "网关不匹配";

        else if(code.equals("3821"))
            ret = "管理员不匹配";

        else if(code.equals("3822"))
            ret = "设备未激活";

        else if(code.equals("3823"))
            ret = "设备忙";

        else if(code.equals("3824"))
            ret = "MCU响应错误 / MCU响应超时";

        else if(code.equals("3826"))
            ret = "设备的子域不匹配";

        else if(code.equals("3858"))
            ret = "设备未授权";



        else if(code.equals("4501"))
            ret = "意见反馈的内容格式不正确";

        else if(code.equals("4502"))
            ret = "意见反馈内容列不存在";



        else if(code.equals("6007"))
            ret = "条目不存在";
        // Reached on both hit and miss, so callers must check for "" rather than null.
        return ret;
    }

    /**
     * Handles only the five single-digit codes "1" to "5". Any other string, including the
     * four-digit codes, returns "".
     */
    public static String udsError(String code) {
        String ret = "";
        // A switch on a null String throws NullPointerException. That is why getErrorStr fails on
        // null here, before reaching ablecloudError.
        switch (code) {
            case "1":
                ret = "响应超时";
                break;
            case "2":
                ret = "执行超时";
                break;
            case "3":
                ret = "设备异常，如离线、无应答";
                break;
            case "4":
                ret = "长度/数据错误";
                break;
            case "5":
                ret = "设备处于忙时操作";
                break;
        }
        // Without a default case, unmatched codes return the initial "". getErrorStr then
        // continues on to the second table.
        return ret;
    }
}
