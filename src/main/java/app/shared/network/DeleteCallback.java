/*
 * Bridges a Retrofit DELETE reply to the listener of the given AzureNetworkUtility. The utility's
 * listener and requestTag are read only when a callback fires, not at construction, so both must
 * be set before the call completes.
 */
package app.shared.network;

import com.pririvik.androidapp.networkutility.AzureNetworkUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of AzureNetworkUtility's DELETE: a 200 hands the integer body on as text (e.g. "1"),
 * anything else reports an error with the request tag.
 */
public class DeleteCallback implements Callback<Integer> {

    private final AzureNetworkUtility azureNetworkUtility;

    public DeleteCallback(AzureNetworkUtility azureNetworkUtility) {
        this.azureNetworkUtility = azureNetworkUtility;
    }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        // A 200 with no body counts as an error rather than passing the text "null" on.
        if (response.code() == 200 && response.body() != null) {
            azureNetworkUtility.listener.onAzureServiceResponse(String.valueOf(response.body()), azureNetworkUtility.requestTag);
        } else {
            azureNetworkUtility.listener.onAzureServiceError(azureNetworkUtility.requestTag);
        }
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
        // A transport failure is reported only when a listener exists, and anything the listener
        // throws is caught here.
        if (azureNetworkUtility.listener != null) {
            try {
                azureNetworkUtility.listener.onAzureServiceError(azureNetworkUtility.requestTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
