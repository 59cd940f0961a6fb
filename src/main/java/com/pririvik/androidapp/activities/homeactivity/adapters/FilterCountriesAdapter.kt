/*
 * Backs a filter list with three row kinds: header rows that show text, continent rows, and
 * country rows, the last two with a checkbox and a flag image. Rows come from setData or
 * updateList and must be set before the RecyclerView asks for a count. On bind, each checkbox is
 * set from selectedCountriesMap, which checkAlreadySelectedItems fills from an earlier selection.
 * Continent rows look up their continent code in that map and country rows look up their country
 * code. Each checkbox gets a listener built from this adapter and the row position, and
 * createSelectedItem turns a position into a FilterSelectedItemsModel.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.activities.homeactivity.listeners.OnFilterCountrySelected
import com.pririvik.androidapp.activities.homeactivity.models.FilterSelectedItemsModel
import com.pririvik.androidapp.activities.homeactivity.viewholders.continentviewholders.ContinentNormalViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.countriesviewholder.FIlterCountryNormalViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.countriesviewholder.FilterCountryHeaderViewHolder
import com.pririvik.androidapp.utils.CountriesModel
import app.adapter.listeners.CountryFilterCheckListener
import app.adapter.listeners.FilterCountriesCheckListener

class FilterCountriesAdapter(
    val context: Context,
    val onFilterCountrySelected: OnFilterCountrySelected
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Rows in display order. The list is null until setData or updateList runs, and
         * getItemCount dereferences it with !!, so it must be set first.
         */
        var countries: ArrayList<CountriesDTO>? = null

    /**
     * getItemViewType and onCreateViewHolder must agree on these codes and on the literal 0 used
     * for header rows.
     */
    private val normalViewType = 1
    private val continentViewType = 2

    /**
     * Continent and country keys share this map, and binding only tests whether a key is present.
     */
    val selectedCountriesMap = hashMapOf<String,FilterSelectedItemsModel>()





    /**
     * Copies identifying fields of the row at pos into a new record. The optional second continent
     * fields keep the model's defaults when the row has none. The !! calls throw if the list is
     * unset or a required field is null. itemPosition stores pos as given, for example 4 for the
     * fifth row.
     */
    fun  createSelectedItem(pos:Int,isCountryItem:Boolean):FilterSelectedItemsModel{
          val FilterSelectedItemsModel =   FilterSelectedItemsModel()
           FilterSelectedItemsModel.isCountryItem = isCountryItem
          if (isCountryItem) {

              FilterSelectedItemsModel.countryCode = countries?.get(pos)?.getCountryCode()!!
              FilterSelectedItemsModel.countryName = countries?.get(pos)?.countryName!!

          }
           else
           {

               FilterSelectedItemsModel.continentCode = countries?.get(pos)?.getContinentCode()!!
               FilterSelectedItemsModel.continentName = countries?.get(pos)?.getContinentName()!!

               if (countries?.get(pos)?.getSecondContinentCode() != null)
                   FilterSelectedItemsModel.secondContinentCode = countries?.get(pos)?.getSecondContinentCode()!!


               if (countries?.get(pos)?.getSecondContinentId() != null)
                   FilterSelectedItemsModel.secondContinentID = countries?.get(pos)?.getSecondContinentId()!!


              FilterSelectedItemsModel.isContinentItem = true
           }

             FilterSelectedItemsModel.itemPosition = pos;



         return FilterSelectedItemsModel;
    }



    /**
     * Returns an empty string when CountriesModel does not know the code (index -1), and that
     * empty string is still passed to Glide as the load source.
     */
    fun getCountryFlagUrl(country: String?): String {
        var completeflagUrl = ""

        val index = CountriesModel.getCountryIndexFromCountryCode(country)

        if (index != -1) {

            // a missing entry yields the text "null"
            completeflagUrl = CountriesModel.getCountryDataList()?.get(index)?.getCompleteFlagURL().toString()
        }
        return completeflagUrl
    }

    /**
     * Merges into the current map: equal keys are overwritten, other keys are kept, and null is
     * ignored. It does not notify, so rows that are already bound keep their checkbox state until
     * they are rebound.
     */
    fun checkAlreadySelectedItems(checkedContinentDataSet: HashMap<String, FilterSelectedItemsModel>?) {


        if(checkedContinentDataSet!=null)
        {
            for ((key, value) in checkedContinentDataSet) {
                selectedCountriesMap[key] = value
            }
        }


    }


    override fun getItemCount(): Int {
        return countries!!.size
    }


    /**
     * Header is tested first, so a row flagged as both header and continent is shown as a header.
     */
    override fun getItemViewType(position: Int): Int {

        if (countries?.get(position)?.isHeaderType() == true)
            return 0
        else if (countries?.get(position)?.isContinentItem() == true)
            return continentViewType
        else return normalViewType
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // get the data element
        if (countries?.get(position)?.isHeaderType() == true) {
            (holder as FilterCountryHeaderViewHolder).tvCategory.text =
                countries?.get(position)?.getHeaderText()

        }
       else if (countries?.get(position)?.isContinentItem() == true) {

            val continentNormalViewHolder = holder as ContinentNormalViewHolder


            // Both branches are needed because holders are recycled, and a checkbox could
            // otherwise keep the state of the row it showed before.
            if (selectedCountriesMap.containsKey(this.countries?.get(position)?.getContinentCode()))
            {
                continentNormalViewHolder.cbCountry.isChecked = true

            }
            else {
                continentNormalViewHolder.cbCountry.isChecked = false
            }


            // Continent rows also load their flag from countryCode, not from the continent code.
            Glide.with(context)
                .load(getCountryFlagUrl(this.countries?.get(position)?.countryCode))
                .into(continentNormalViewHolder.ivCountryImage)



            continentNormalViewHolder.tvContinent.text = this.countries?.get(position)?.continentName
            // A new listener carrying the current position replaces the one from any earlier bind.
            // It is attached after isChecked is set, so that assignment does not reach it.
            continentNormalViewHolder.cbCountry.setOnCheckedChangeListener(
                FilterCountriesCheckListener(
                    continentNormalViewHolder,
                    this,
                    position
                )
            )
        }

       else
        {
            val normalViewHolder = holder as FIlterCountryNormalViewHolder

            if (selectedCountriesMap.containsKey(this.countries?.get(position)?.getCountryCode())) {
                Log.e("checked done","position "+position)
                normalViewHolder.cbCountry.isChecked = true
            }
            else {
                Log.e("unchecked done","position "+position)
                normalViewHolder.cbCountry.isChecked = false
            }

            Glide.with(context)
                .load(getCountryFlagUrl(this.countries?.get(position)?.countryCode))
                .into(normalViewHolder.ivCountryFlag)
            normalViewHolder.tvCountry.text = this.countries?.get(position)?.countryName
            normalViewHolder.tvCountryCode.text = this.countries?.get(position)?.countryCode

            try {

                normalViewHolder.cbCountry.setOnCheckedChangeListener(
                    CountryFilterCheckListener(normalViewHolder,this,position)
                )
            }
            catch (e:Exception)
            {
                e.printStackTrace()
            }

        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)


        if (viewType == 0) {

            val view: View = inflater.inflate(R.layout.countries_header_view_holder, parent, false)
            return FilterCountryHeaderViewHolder(view)
        } else if (viewType == continentViewType) {
            val view: View = inflater.inflate(
                R.layout.adapter_players_continent,
                parent, false
            )
            return ContinentNormalViewHolder(view)
        } else {
            val view: View = inflater.inflate(
                R.layout.adapter_filter_countries,
                parent, false
            )
            return FIlterCountryNormalViewHolder(view)
        }

    }

    fun setData(dataList: ArrayList<CountriesDTO>?) {
        this.countries = dataList
    }

    /**
     * Unlike setData, this copies the entries into a new list and refreshes the view, so later
     * edits to newList do not change the rows.
     */
    fun updateList( newList: ArrayList<CountriesDTO>) {
        countries = ArrayList()
        countries!!.addAll(newList)
        notifyDataSetChanged()
    }

}
