/*
 * Declares the GET and POST calls that RestNetworkCapability turns into a proxy through
 * RestClient.create. Each call takes a full URL and its headers, and POST also takes a string
 * body. Both return a Submit run with execute().
 */
package network;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.util.Map;

public interface RestApi {

    @GET
    Submit<String> fetch(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Submit<String> submit(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);

}
