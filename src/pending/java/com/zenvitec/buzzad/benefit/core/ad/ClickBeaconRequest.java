package com.zenvitec.buzzad.benefit.core.ad;

import com.android.volley.toolbox.StringRequest;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import java.util.Map;

/** 광고 클릭 결과를 확인하기 위해 별도로 호출되는 trackingLink 구조의 clickUrl을 호출하기 위한 Request  */
public class ClickBeaconRequest extends StringRequest {
	
    public ClickBeaconRequest(String clickBeaconUrl) {
        // Both listeners are null, so the response is ignored; only the call to the URL matters.
        super(clickBeaconUrl, null, null);
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }
}
