package app.data.profile;

import app.model.response.msisdn.MsisdnInfo;

import f.c.f_2;

import k.z.e_2;
import k.z.r;

/**
 * Network calls for loading one profile, keyed by a string id.
 */
public interface ProfileApi {

    @e_2("serviceapi/api/ringtone/FindProfile")
    f_2<MsisdnInfo> findProfile(
            @r("id") String id
    );
}
