package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.LoginContract;

public class LoginModel implements LoginContract.model {

}
