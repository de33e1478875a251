/*
 * Shows a dialog where the user types an activation code, then sends the code to a license server
 * with Volley. On success it passes the first License in the reply to the Game.ActiveCallback
 * taken from the fragment arguments. The click listener starts sendActivationRequest, whose
 * listener parses the reply into Code and then either calls handleLicense or shows a toast. onStop
 * cancels any pending request by the tag both methods share.
 */
package com.fenrilio;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

public class InfoDialog extends DialogFragment {

    private View rootView;

    private EditText codeInput;
    private Button activateButton;

    private RequestQueue requestQueue;
    public Game.ActiveCallback mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resizes the dialog when the soft keyboard opens, so the input and the button stay
        // visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.info_dialog, container, false);
        // The arguments must hold a Serializable under "callback" that implements
        // Game.ActiveCallback. Missing arguments throw NullPointerException, and a wrong type
        // throws ClassCastException.
        mCallback = (Game.ActiveCallback) getArguments().getSerializable("callback");


        codeInput = (EditText) rootView.findViewById(R.id.tvInputCode);

        activateButton =(Button) rootView.findViewById(R.id.btnActiveCode);
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the untrimmed text, so input made only of spaces still sends a
                // request, with an empty code after trim.
                if(!codeInput.getText().toString().isEmpty()){
                    sendActivationRequest();
                }
                // Hides the keyboard on every click, whether or not a request was sent.
                Utils.hideKeyBoard(rootView);
            }
        });

        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        if(requestQueue!=null){
            // The tag must match the one set in sendActivationRequest. Cancelled requests deliver
            // neither a response nor an error, so no toast or callback fires after the dialog
            // stops.
            requestQueue.cancelAll("Hahaha");
        }
    }

    /**
     * Dismisses the dialog before notifying, so the callback runs with the dialog already gone.
     * mCallback must have been set by onCreateView.
     */
    private void handleLicense(License license) {
        //handle the activation response
        this.getDialog().dismiss();
        //license is valid, pass the result to callback
        mCallback.isActivated(license);
    }

    private void sendActivationRequest(){
        // Each send creates a new queue and replaces the field, so onStop cancels only the
        // requests in the latest queue.
        requestQueue = Volley.newRequestQueue(getContext());
        Crypt crypt = new Crypt();
        crypt.setData("wmZjiqgtBiW2IDJW+MBozWo9pPkLs9BEySGXuuZNKG0UbVge5SKzcxcdfKLUxwmlOw3FBrRPsSVQHicmfM/N1B11OU2i0dlUr5QHxOJroC+B4txtojz+");
        crypt.setBI("CsWf1VFZT9PWp+yw");
        // The base comes from Utils.DakText applied to the Crypt contents. The typed code is
        // trimmed and URL-encoded, so "AB 12" is sent as "AB%2012".
        String url = Utils.DakText(crypt)+"/check_license."+"securitylicense_value="+Uri.encode(codeInput.getText().toString().trim());
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    if(response != null && response.length()>0){
                        Gson gson = new Gson();
                        Code jsonData = gson.fromJson(response, Code.class);
                        // Requires success to be exactly 1 and the license list to be non-empty. A
                        // missing success key leaves 0, so the reply falls through to the toast.
                        if(jsonData != null && jsonData.getSuccess() == 1 && jsonData.getLicense()!=null && jsonData.getLicense().size()>0){
                            License license = jsonData.getLicense().get(0);

                            //handle license
                            handleLicense(license);
                            // Returning here skips the failure toast below.
                            return;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Reached on an empty reply, on a parse exception, or on any reply that fails the
                // checks above.
                Toast.makeText(getContext(), "try/catch error", Toast.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and non-success HTTP statuses arrive here, and the toast shows
                // the VolleyError text.
                Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        });
        request.setTag("Hahaha");
        requestQueue.add(request);
    }

}
