/*
 * Retrofit declaration of the one backend call that registers a 3-D Secure transaction: a POST
 * whose body is the Register3DRequest and whose access_token header carries the caller's token.
 */
package ae.belvatro.librarypayment.payment.secure3d.client;

import ae.belvatro.librarypayment.payment.secure3d.model.Register3DRequest;
import ae.belvatro.librarypayment.payment.secure3d.model.Register3DResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface Secure3DInterface {
    @POST("dsg/mpaysubscription/5.0.0/register3Dsecuretransaction")
    Call<Register3DResponse> register3DRequest(@Header("access_token") String accessToken, @Body Register3DRequest request);
}
