/*
 * Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi): only the member the app
 * calls. sendReq hands a request to the WeChat app; with none here it answers false.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean sendReq(PayReq req);
}
