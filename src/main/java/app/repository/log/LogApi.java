package app.repository.log;

import app.model.response.StringResponse;

import f.c.f_2;

import java.util.HashMap;

import k.z.a_2;
import k.z.e_2;
import k.z.m;

/**
 * logActivity and logData take untyped maps whose keys are built in LogRepository.
 */
public interface LogApi {

    @e_2("serviceapi/api/bdtube/getmsisdn")
    f_2<StringResponse> getMsisdn();

    @m("VUMate/api/log/ActivityLog")
    f_2<StringResponse> logActivity(@a_2 HashMap<String, Object> body);

    @m("bdnewapi/DataOther/Log")
    f_2<StringResponse> logData(@a_2 HashMap<String, Object> body);

}
