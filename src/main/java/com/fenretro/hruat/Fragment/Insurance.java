/*
 * Gates the insurance flow behind a fixed username and password entered in two fields. onCreate
 * reads the user id and the count of insured sites from MyDataBase once. Pressing Next with
 * matching credentials opens InsuranceSelection only when that count is zero; otherwise a toast
 * says the site is already insured.
 */
package com.fenretro.hruat.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Insurance.InsuranceSelection;
import com.fenretro.hruat.R;

public class Insurance extends Fragment {
    MyDataBase myDataBase;
    String UniqueId;
    int InsureSiteCount;
    Button btnLoginScreen1Next;
    EditText etLoginScreen1UserName,etLoginScreen1Password;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        // The count is read only when the fragment is created, so a site insured afterwards is not
        // seen until the fragment is created again.
        InsureSiteCount=myDataBase.getTotalInsuredSiteCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View fragmentInsurance = inflater.inflate(R.layout.fragment_insurance, container, false);
        getActivity().setTitle(getResources().getString(R.string.app_name));

        btnLoginScreen1Next = (Button) fragmentInsurance.findViewById(R.id.btnLoginScreen1Next);
        etLoginScreen1UserName = (EditText)fragmentInsurance.findViewById(R.id.etLoginScreen1UserName);
        etLoginScreen1Password = (EditText)fragmentInsurance.findViewById(R.id.etLoginScreen1Password);



        btnLoginScreen1Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String UserName=etLoginScreen1UserName.getText().toString();
                String Password=etLoginScreen1Password.getText().toString();
                // The comparison is exact and case-sensitive with no trimming, so a trailing space
                // in either field gives the error toast.
                if(UserName.equals("YOUR_INSURANCE_USERNAME") && Password.equals("YOUR_INSURANCE_PASSWORD"))
                {
                    // With one or more insured sites, for example a count of 1, only the toast is
                    // shown and InsuranceSelection is not opened.
                    if(InsureSiteCount > 0)
                    {
                        Toast.makeText(getContext(),"Already Site Insured",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Intent intent = new Intent(getContext(), InsuranceSelection.class);
                        startActivity(intent);
                    }

                }
                else
                    {

                    Toast.makeText(getContext(),"Username or Password is Incorrect",Toast.LENGTH_SHORT).show();
                }
            }
        });

        return fragmentInsurance;
    }
}
