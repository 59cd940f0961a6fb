/*
 * Drives the analytics SDK from a screen. It starts the SDK with a project ID, reports a couple of
 * events and then registers a sample user. A sample transaction is sent only after the SDK
 * confirms the login through the OnPJDUserLoggedIn callback.
 */
package com.alvoto

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.alvoto.analytics.PJDException
import com.alvoto.analytics.PJDSDK
import com.alvoto.analytics.R
import com.alvoto.analytics.constants.PJDEvent
import com.alvoto.analytics.constants.TransactionType
import com.alvoto.analytics.interfaces.OnPJDUserLoggedIn
import com.alvoto.analytics.models.pjusersmodel.PJDSDKUser
import com.alvoto.analytics.models.transactions.PJDTransactions
import com.alvoto.analytics.models.transactions.Product

class PJTestActivity : AppCompatActivity(), OnPJDUserLoggedIn  {
    var projectID = "dev-U2FsdGVkX18jZeXsVa5o8X1w4jQEGZfbuY5YVXhizv6nEg+YxJ7K2+tnf1rDgHWSC1T+iCdiwUlBiY3jfvtAizMsFZr3YAJDv8xRf0XX7AXgJad9mLYogD1AcZ1Dc06bgBtq7XDg0tjE+bblb8/7PQuTJMztEFkDL6iTVhL3SnB5005OrQDimdi/WiacnXZNGqchglsZNvowz/bOPAw1h5pvxyb2ut+Mj+6wcGwGNMY="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pjdsdk)
        // Called first, ahead of every other PJDSDK call in this class.
        PJDSDK.init(this, projectID)

        PJDSDK.reportEvent(this, PJDEvent.WATCHED, "WatchingVIdeo")

        PJDSDK.reportEndTime()

        PJDSDK.reportEvent(this, PJDEvent.VIEWED, "VIEWED")

        reportUser()
    }

    @Throws(PJDException::class)
    fun reportTransaction() {
        // Builds a one-product transaction; subtotal, tax and total are set directly and are not
        // computed from the product list.
        val pjdTransactions = PJDTransactions()
        val products1 = mutableListOf<Product>()
        val product1 = Product()
        product1.currencyCode = "USD"
        product1.description = "Android Test Data"
        product1.name = "Test Product"
        products1.add(product1)

        pjdTransactions.products = products1
        pjdTransactions.orderId = "0011"
        pjdTransactions.subtotal = 2211
        pjdTransactions.tax = 44
        pjdTransactions.total = 11121
        pjdTransactions.userId = "jane.doe@mail.example"

        PJDSDK.reportEvent(this,    TransactionType.TICKET, pjdTransactions)
    }

    fun reportUser() {
        val user = PJDSDKUser()
        user.id = "ID0009"
        user.email = "jane.doe1@mail.example"
        user.first_name = "FirstName"
        user.last_name = "LastName"

        // Passing this activity as the listener routes the outcome to onSuccessfulLogin or
        // onLoginFailure.
        PJDSDK.setCurrentUser(this, user, this)
    }

    override fun onLoginFailure() {
        Log.d("PJDLOGGIN", "FAILURE")
    }

    @Throws(PJDException::class)
    override fun onSuccessfulLogin() {
        // The transaction is sent only from here, so it is never reported unless the login
        // succeeds; a PJDException thrown here propagates out of the callback.
        reportTransaction()
        Log.d("PJDLOGGIN", "SUCCESS")
    }
}
