/*
 * Counts down on a verification-code TextView. While running, it blocks clicks and shows the
 * remaining seconds with the first two characters in red. On finish, it shows the resend prompt
 * and allows clicks again. Type 0 selects grey text and type 1 selects blue; any other type leaves
 * the colour unchanged.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TimeCountUtil extends CountDownTimer {
    /**
     * Only 0 and 1 pick a colour in onTick and onFinish.
     */
    private int type=0;
    private TextView mTextView;
    public TimeCountUtil(int type, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        mTextView = button;
        this.type=type;
    }

    public TimeCountUtil(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        mTextView = button;
        this.type=0;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//倒计时期间不能点击
        // Integer division truncates: 59800 ms left shows "59s 后可重发".
        mTextView.setText(millisUntilFinished / 1000 +"s 后可重发");
        if (type==0){
            mTextView.setTextColor(Color.parseColor("#999999"));
        }else if (type==1){
            mTextView.setTextColor(Color.parseColor("#4FAFFE"));
        }
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
       ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        /**
         * start是起始位置，end为结束位置，无论中英文，一个字符长度都计为1
         */
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        //还原文字颜色
        if (type==0){
            mTextView.setTextColor(Color.parseColor("#999999"));
        }else if (type==1){
            mTextView.setTextColor(Color.parseColor("#4FAFFE"));
        }
    }
}
