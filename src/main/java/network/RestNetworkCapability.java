/*
 * Provides the NetworkCapability used by the credential code, on top of the HMS REST client.
 * initConfig must run first: it initialises NetworkKit, builds an HttpClient, and creates the
 * RestApi proxy stored in api. The HttpClient gets a context-based SSL socket factory and trust
 * manager, the given timeouts and a HostVerifier. get and post then send the request's URL,
 * headers and body through that proxy and copy code, headers and text into a NetworkResponse.
 * readBody chooses between the success body and the error body.
 */
package network;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import hostname.HostVerifier;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import logging.Logger;

import ssl.ContextTrustManager;
import ssl.SocketFactories;

public class RestNetworkCapability implements NetworkCapability {
    public Context context;
    public RestApi api;

    public RestNetworkCapability(Context c) {
        this.context = c;
    }

    /**
     * Any exception thrown during setup, whether from NetworkKit, the builders or proxy creation,
     * is logged and rethrown as a UcsException with code 2001, so callers only ever see that one
     * exception type.
     */
    @Override
    public void initConfig(int connectTimeout, int retryTimeout) throws UcsException {
        Context c = this.context;
        try {
            // NetworkKit is initialised before the client is built, with a GetAllCategoriesUseCase
            // that wraps this instance.
            NetworkKit.init(c, new GetAllCategoriesUseCase(this));
            RestClient restClient = new RestClient.Builder()
                    .httpClient(new HttpClient.Builder()
                            .sslSocketFactory(
                                    SocketFactories.forContext(c),
                                    new ContextTrustManager(c)
                            )
                            .connectTimeout(connectTimeout)
                            .retryTimeOnConnectionFailure(retryTimeout)
                            .hostnameVerifier(new HostVerifier())
                            .build())
                    .build();
            // api is assigned only here, so get and post need a successful initConfig before they
            // are called.
            api = restClient.create(RestApi.class);
        } catch (Exception e) {
            // Only the original exception's message is carried into the log and the UcsException;
            // the exception object itself is not attached as a cause.
            String msg = "RemoteRestClient init failed, " + e.getMessage();
            Logger.log("RemoteRestClient", msg);
            throw new UcsException(2001L, msg);
        }
    }

    /**
     * A successful response returns its body as given. Otherwise the raw error body bytes are
     * decoded as UTF-8, so a reply such as a 404 still gives the caller readable text instead of
     * an empty body.
     */
    public final String readBody(Response<String> response) throws IOException {
        return response.isSuccessful()
                ? response.getBody()
                : new String(response.getErrorBody().bytes(), StandardCharsets.UTF_8);
    }

    @Override
    public NetworkResponse get(NetworkRequest request) throws IOException {
        NetworkResponse res = new NetworkResponse();
        // execute() runs the request synchronously on the calling thread; I/O failures reach the
        // caller as IOException.
        Response<String> response = api.fetch(request.getUrl(), request.getHeaders()).execute();
        res.setCode(response.getCode());
        res.setHeaders(response.getHeaders());
        res.setBody(readBody(response));
        return res;
    }

    @Override
    public NetworkResponse post(NetworkRequest request) throws IOException {
        NetworkResponse res = new NetworkResponse();
        // Same mapping as get, with the request body sent as the POST payload.
        Response<String> response = api.submit(request.getUrl(), request.getHeaders(), request.getBody()).execute();
        res.setCode(response.getCode());
        res.setHeaders(response.getHeaders());
        res.setBody(readBody(response));
        return res;
    }
}
