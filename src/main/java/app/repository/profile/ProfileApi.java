package app.repository.profile;

import app.model.response.IdResponse;
import app.model.response.StringResponse;
import app.model.response.msisdn.MsisdnInfo;

import f.c.f_2;

import h.w;

import java.util.HashMap;
import java.util.List;

import k.z.a_2;
import k.z.e_2;
import k.z.j_2;
import k.z.m;
import k.z.o;
import k.z.r;

public interface ProfileApi {

    @e_2("serviceapi/api/ringtone/FindProfile")
    f_2<MsisdnInfo> findProfile(@r("id") String msisdn);

    /**
     * Takes the part list produced by the body built in ProfileRepository.submitUserInfo.
     */
    @j_2
    @m("serviceapi/api/ringtone/UpdateProfile")
    f_2<IdResponse> updateProfile(@o List<w.b_2> body);

    @m("serviceapi/api/ringtone/SendOtp")
    f_2<StringResponse> sendOtp(@a_2 HashMap<String, Object> body);

    /**
     * The repository accepts "Success" or any integer text as a valid result from this call.
     */
    @e_2("serviceapi/api/ringtone/VerifyOTP")
    f_2<StringResponse> verifyOtp(@r("msisdn") String msisdn, @r("otp") String otp);

}
