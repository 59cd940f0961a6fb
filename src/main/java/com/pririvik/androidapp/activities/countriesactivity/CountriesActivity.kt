/*
 * Shows a searchable country list and returns the user's pick to the calling activity. onCreate
 * reads the caller's extras and copies CountriesModel.countryDataList, inserting a header row
 * before each new initial letter. It then passes that list to CountriesRecyclerAdapter. Each
 * change to the search text filters the full list into a new list for the adapter. A tap on a row
 * reaches itemPosition, which sets the result and closes the screen.
 */
package com.pririvik.androidapp.activities.countriesactivity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countries.clicklisteners.CountriesBackClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.interfaces.ICountriesAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.utils.CountriesModel
import java.util.Locale

class CountriesActivity : AppCompatActivity(), ICountriesAdapter, SearchView.OnQueryTextListener
{

  private var recyclerView: RecyclerView? = null

  // Set from the SPINNER_TYPE extra; when true, the result also carries SECOND_NATIONALITY=true.
  private var secondNationality = false

  private var closeButton: TextView? = null

  private var searchView: SearchView? = null

  // The full list, header rows included; the search filter always reads from it, so clearing the
  // text restores every row.
  private var countries: ArrayList<CountriesDTO>? = null

  private var adapter: CountriesRecyclerAdapter? = null


  // position indexes the adapter's list, which contains header rows and may be filtered, so the
  // index sent back is looked up from countryCode instead.
  override fun itemPosition(position: Int, countryName: String, countryCode: String)
  {
    val data = Intent()
    val countryIndex = CountriesModel.getCountryIndexFromCountryCode(countryCode)
    data.putExtra("COUNTRY_SELECTED_POSITION", countryIndex);
    if (secondNationality)
    {
      data.putExtra("SECOND_NATIONALITY", true)
    }
    // resultCode is the caller's COUNTRIES_RESULT_CODE, or -1 (RESULT_OK) when that extra is
    // absent.
    setResult(resultCode, data)
    finish()
    overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
  }

  private var resultCode: Int = -1

  public override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_countries)
    countries = ArrayList()
    closeButton = findViewById(R.id.tvClose)
    recyclerView = findViewById(R.id.rvCountries)
    searchView = findViewById(R.id.searchView)
    searchView?.setOnQueryTextListener(this)
    closeButton?.setOnClickListener(CountriesBackClickListener(this))
    val intent = intent
    if (intent.hasExtra("SPINNER_TYPE"))
    {
      // A null extra compares unequal, leaving secondNationality false.
      secondNationality = intent.getStringExtra("SPINNER_TYPE").equals("SECOND_NATIONALITY")
    }
    if (intent.hasExtra("COUNTRIES_RESULT_CODE"))
    {
      resultCode = intent.getIntExtra("COUNTRIES_RESULT_CODE", DEFAULT_RESULT_CODE)
    }
    // copy the countries and insert a header before each new initial letter
    if (CountriesModel.countryDataList != null)
    {
      countries?.addAll(CountriesModel.countryDataList!!)
      var alphabet = ""
      var i = 0
      while (i < countries!!.size)
      {
        // The first letter is compared case-sensitively. For example, [Albania, Algeria, Bahrain]
        // becomes [A, Albania, Algeria, B, Bahrain]. After each insert, i++ moves onto the country
        // that was shifted right. The loop bound rereads size, so it covers the grown list.
        if (alphabet.isEmpty() || alphabet != countries?.get(i)?.countryName?.substring(0, 1).toString())
        {
          alphabet = countries?.get(i)?.countryName?.substring(0, 1).toString()
          val countriesDTO = CountriesDTO()
          countriesDTO.isHeaderType = true
          countriesDTO.headerText = alphabet
          countries?.add(i, countriesDTO)
        }
        i++
      }
      // The adapter is created only when countryDataList is non-null; otherwise the RecyclerView
      // gets no adapter.
      adapter = CountriesRecyclerAdapter(this, this)
      adapter!!.setData(countries!!)
      val linearLayoutManager = LinearLayoutManager(this)
      recyclerView?.layoutManager = linearLayoutManager
      recyclerView?.adapter = adapter
    }
  }

  // Submitting does nothing extra, because filtering already runs on every text change.
  override fun onQueryTextSubmit(query: String?): Boolean
  {
    return true
  }

  override fun onQueryTextChange(newText: String?): Boolean
  {
    val query = newText?.lowercase(Locale.getDefault())
    val filteredList = ArrayList<CountriesDTO>()

    // Typing "al" keeps Albania and Algeria; header rows pass only through the empty-query branch
    // or a match on their own countryName.
    for (i in 0 until countries!!.size)
    {
      // Matching is case-insensitive. Empty text matches every row that has a non-null name, and
      // keeps the header rows.
      if (countries?.get(i)?.countryName?.lowercase(Locale.getDefault())?.contains(query!!) == true ||
        (query.isNullOrEmpty() && countries!![i].isHeaderType == true))
      {
        filteredList.add(countries!![i])
      }
    }

    // The adapter copies filteredList, so countries itself is never modified by searching.
    adapter?.updateList(filteredList)

    return true
  }

  companion object
  {
    // Fallback for getIntExtra.
    const val DEFAULT_RESULT_CODE = 0
  }
}
