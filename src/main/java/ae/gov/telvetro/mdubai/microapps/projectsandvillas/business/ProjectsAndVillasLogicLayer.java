/*
 * Caches villa search results and the user's watchlist villas, fetched through
 * ProjectsAndVillasClient and UserDataBusiness2. Results reach callers through the inherited
 * sendSuccessMessage and sendFailedMessage helpers. Search results stay in the price cache until
 * clearPriceTabCache empties it, so a search after a successful one returns the cached list. The
 * watchlist cache is filled only by loadAllVillasFromUserData, and the add and remove calls do not
 * change it. getInstance must run before any instance method because it builds the client that the
 * base class uses.
 */
package ae.gov.telvetro.mdubai.microapps.projectsandvillas.business;

import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.appbase.dataaccess.BaseLogicLayer;
import ae.gov.telvetro.mdubai.appbase.handlers.DSGResponseHandler;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.dataaccess.ProjectsAndVillasClient;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.model.Villa;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.response.VillaDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.response.VillaSearchResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class ProjectsAndVillasLogicLayer extends BaseLogicLayer
{
	/**
	 * Single shared instance, created lazily by getInstance and released by destroy, after which
	 * the next getInstance builds a new one.
	 */
	private static ProjectsAndVillasLogicLayer sProjectsAndVillasLogicLayer;

	private final ProjectsAndVillasClient mProjectsAndVillasClient;
	/**
	 * Holds the last successful search response; getVillaSearchResultsResponse answers from it
	 * while it is non-empty.
	 */
	private List<DSGJsonResponse>         mPriceVillaCachedList     = new ArrayList<>();
	/**
	 * Mirror of the server-side watchlist, replaced in full on each successful load and used for
	 * the duplicate check before saving.
	 */
	private List<Villa>                   mWatchlistVillaCachedList = new ArrayList<>();

	/**
	 * Created on first use by initUserDataBusinessLayer, so every user-data method calls that
	 * first.
	 */
	private UserDataBusiness2 mUserDataBusiness;

	public static class PriceComparator implements Comparator<VillaSearchResponse>
	{
		@Override
		public int compare(VillaSearchResponse cell1, VillaSearchResponse cell2)
		{
			try
			{
				// If getting or comparing a selling price throws, the exception is printed and the
				// pair is treated as equal.
				return cell1.getSellingPrice().compareTo(cell2.getSellingPrice());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}
	}

	private ProjectsAndVillasLogicLayer(Context context)
	{
		super(context);
		mProjectsAndVillasClient = new ProjectsAndVillasClient(context);
		// Also assigns the client to the base-class field so inherited logic talks to the same
		// client.
		client = mProjectsAndVillasClient;
	}

	/**
	 * The context is used only when the instance is first created; later calls ignore it.
	 */
	public static ProjectsAndVillasLogicLayer getInstance(Context context)
	{
		if (sProjectsAndVillasLogicLayer == null)
		{
			sProjectsAndVillasLogicLayer = new ProjectsAndVillasLogicLayer(context);
		}
		return sProjectsAndVillasLogicLayer;
	}

	public static void destroy()
	{
		if (null != sProjectsAndVillasLogicLayer)
		{
			sProjectsAndVillasLogicLayer = null;
		}
	}

	public enum ORDER
	{
		ASC,
		DESC
	}

	/**
	 * Copies the fields shown from a details response onto the villa, so it can be used as a
	 * search input and stored as user data.
	 */
	public static void initVillaInputModelForSearchAndUserDataPersistence(Villa villa, VillaDetailsResponse detailsResponse)
	{
		villa.setArea(detailsResponse.getArea());
		villa.setNoOfBedrooms(detailsResponse.getNoOfBedrooms());
		villa.setNoOfFloors(detailsResponse.getNoOfFloors());
		villa.setLatitude(detailsResponse.getLatitude());
		villa.setLongitude(detailsResponse.getLongitude());
		villa.setPlotNumber(detailsResponse.getPlotNumberForQuery());
		villa.setSellingPrice(detailsResponse.getFormattedSellingPrice());
		villa.setVillaStyleTitle(detailsResponse.getVillaStyleTitle());
		villa.setVillaType(detailsResponse.getVillaType());
		villa.setRelativeImageUrl(detailsResponse.getRelativeImageUrl());
	}

	public void clearPriceTabCache()
	{
		mPriceVillaCachedList.clear();
	}

	public void clearWatchListTabCache()
	{
		mWatchlistVillaCachedList.clear();
	}

	public boolean hasPriceVillaCache()
	{
		return !mPriceVillaCachedList.isEmpty();
	}

	public boolean hasWatchlistVillaCache()
	{
		return !mWatchlistVillaCachedList.isEmpty();
	}

	/**
	 * Linear search by Villa.equals; returns the cached instance rather than the argument, or null
	 * if none matches.
	 */
	public Villa getVillaFromWatchlist(Villa villaObj)
	{
		Villa villa = null;
		for (Villa watchListVilla : mWatchlistVillaCachedList)
		{
			if (watchListVilla.equals(villaObj))
			{
				villa = watchListVilla;
				break;
			}
		}
		return villa;
	}

	public void removeVillaFromWatchlist(Villa villa)
	{
		if (null != mWatchlistVillaCachedList)
		{
			mWatchlistVillaCachedList.remove(villa);
		}
	}

	private static final String IMAGES_WEB_SERVICE_BASE_URL = MDubaiUrls.BASE_URL + "mrhe/1.0.0/imagebase";

	private static String getAbsoluteImageUrl(String relativeUrl, int width, int height)
	{
		// Every "wxh" in the joined URL becomes the size, e.g. relative "/p/wxh/a.jpg" at 320 by
		// 200 gives the base plus "/p/320x200/a.jpg".
		return (IMAGES_WEB_SERVICE_BASE_URL + relativeUrl).replace("wxh", width + "x" + height);
	}

	public static String getAbsoluteImageUrl(String relativeUri)
	{
		// Fixed default size of 320 by 200.
		return getAbsoluteImageUrl(relativeUri, 320, 200);
	}


	public void getVillaDetailsResponse(final Context context, Villa villa, final CallbackHandler callbackHandler)
	{
		mProjectsAndVillasClient.getVillaDetails(context, villa, new DSGResponseHandler()
		{
			@Override
			public void handleSuccessResponse(DSGJsonResponse[] jsonResponses, DSGClientArgs args)
			{
				// Calls the base handler first and then forwards the response, single or array, to
				// the caller's handler.
				super.handleSuccessResponse(jsonResponses, args);
				sendSuccessMessage(jsonResponses, callbackHandler);
			}

			@Override
			public void handleSuccessResponse(DSGJsonResponse jsonResponse, DSGClientArgs args)
			{
				super.handleSuccessResponse(jsonResponse, args);
				sendSuccessMessage(jsonResponse, callbackHandler);
			}

			@Override
			public void handleFailedResponse(Context context, DSGClientArgs args, Throwable throwable)
			{
				super.handleFailedResponse(context, args, throwable);
				sendFailedMessage(throwable, callbackHandler);
			}
		});
	}

	public void getVillaSearchResultsResponse(final Context context, Villa villa, final CallbackHandler callbackHandler)
	{
		// A non-empty cache short-circuits the request, so the villa argument has no effect until
		// the price cache is cleared.
		if (hasPriceVillaCache())
		{
			sendSuccessMessage(mPriceVillaCachedList.toArray(new VillaSearchResponse[1]), callbackHandler);
		}
		else
		{
			mProjectsAndVillasClient.getVillaSearchResults(context, villa, new DSGResponseHandler()
			{
				@Override
				public void handleSuccessResponse(final DSGJsonResponse[] jsonResponses, DSGClientArgs args)
				{
					// Clearing before adding replaces the old cache rather than appending to it.
					mPriceVillaCachedList.clear();
					mPriceVillaCachedList.addAll(Arrays.asList(jsonResponses));

					sendSuccessMessage(jsonResponses, callbackHandler);
				}

				@Override
				public void handleSuccessResponse(final DSGJsonResponse jsonResponse, DSGClientArgs args)
				{
					mPriceVillaCachedList.clear();
					mPriceVillaCachedList.addAll(Arrays.asList(jsonResponse));
					// A single response is wrapped in a one-element array, so the caller gets an
					// array on both success paths.
					sendSuccessMessage(new DSGJsonResponse[]{jsonResponse}, callbackHandler);
				}

				@Override
				public void handleFailedResponse(Context context, DSGClientArgs args, Throwable throwable)
				{
					sendFailedMessage(throwable, callbackHandler);
				}
			});
		}
	}

	/**
	 * Returns "Andalusi" or "Islamic" for two fixed strings and an empty string otherwise; a null
	 * argument throws NullPointerException.
	 */
	public static String getVillaStyleLabelInEnglish(String villaStyleInArabic)
	{
		String villaStyle = "";
		if (villaStyleInArabic.equals("\u0623\u0646\u062f\u0644\u0633\u064a"))
		{
			villaStyle = "Andalusi";
		}
		else
		if (villaStyleInArabic.equals("\u0625\u0633\u0644\u0627\u0645\u064a"))
		{
			villaStyle = "Islamic";
		}
		return villaStyle;
	}

	void initUserDataBusinessLayer()
	{
		if (null == mUserDataBusiness)
		{
			mUserDataBusiness = new UserDataBusiness2(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PROJECTS_AND_VILLAS.getId());
		}
	}

	/**
	 * The check goes only against the cached watchlist, so it is only as current as the last
	 * loadAllVillasFromUserData.
	 */
	public boolean isVillaUserDataCached(Villa villa)
	{
		return mWatchlistVillaCachedList.contains(villa);
	}

	public void addVillaToUserData(Villa villa, SDGResponseCallback<Integer> callback)
	{
		initUserDataBusinessLayer();
		// A villa already in the cache is not saved, and the callback is never invoked on that
		// path; an alert is shown instead.
		if (!isVillaUserDataCached(villa))
		{
			// if does not exist in user data
			// create user data instance to be inserted
			mUserDataBusiness.save(getUserDataForVilla(villa), callback);
		}
		else
		{
			// if exist in user data
			// alert user that the addition will not take place
			MDubaiAlertView.showAlertWithMessage(mContext, "The villa already exists in the watchlist.");
		}
	}

	/**
	 * Saves without a duplicate check and ignores the outcome.
	 */
	public void addVillaToUserData(Villa villa)
	{
		initUserDataBusinessLayer();
		// create user data instance to be inserted
		mUserDataBusiness.save(getUserDataForVilla(villa), new SDGResponseCallback<Integer>()
		{
			@Override
			public void onResponse(SDGResponse<Integer> response)
			{
				// empty
			}

			@Override
			public void onFailure(SDGResponseError error)
			{
				// empty
			}
		});
	}

	/**
	 * The record to delete is built the same way as for saving, so it is matched by the villa's id
	 * under the same key.
	 */
	public void removeVillaFromUserData(Villa villa, SDGResponseCallback<String> callback)
	{
		initUserDataBusinessLayer();
		// create user data instance to be deleted
		mUserDataBusiness.delete(getUserDataForVilla(villa), callback);
	}

	/**
	 * Deletes and ignores the outcome; the watchlist cache is left as it is.
	 */
	public void removeVillaFromUserData(Villa villa)
	{
		initUserDataBusinessLayer();
		// create user data instance to be deleted
		mUserDataBusiness.delete(getUserDataForVilla(villa), new SDGResponseCallback<String>()
		{
			@Override
			public void onResponse(SDGResponse<String> response)
			{
				// empty
			}

			@Override
			public void onFailure(SDGResponseError error)
			{
				// empty
			}
		});
	}

	/**
	 * Goes to the server when reload is forced, the cache is empty, or no callback is given, so a
	 * null callback serves as a refresh with no result.
	 */
	public void loadAllVillasFromUserData(boolean forceCacheReload, final SDGResponseCallback<List<Villa>> sdgResponseCallback)
	{
		// check if previous villas data is cached
		if (forceCacheReload || mWatchlistVillaCachedList.isEmpty() || sdgResponseCallback == null)
		{
			initUserDataBusinessLayer();
			// if not with no data
			// download user data from server
			mUserDataBusiness.getUserData(12, new SDGResponseCallback<List<UserData<Villa>>>()
			{
				// Each UserData body becomes one Villa, and the cache is replaced in full with the
				// new list.
				@Override
				public void onResponse(SDGResponse<List<UserData<Villa>>> response)
				{
					List<Villa> villas = new ArrayList<>();
					for (UserData<Villa> userData : response.body())
					{
						villas.add(userData.getBody());
					}
					new HashSet<>().addAll(villas);
					List<Villa> villaList = new ArrayList<>();
					villaList.addAll(villas);
					// save data to cache
					mWatchlistVillaCachedList.clear();
					mWatchlistVillaCachedList.addAll(villaList);
					if (sdgResponseCallback != null)
					{
						// Passes the cache list itself, not a copy, so later cache changes show
						// through it.
						sendSuccessMessage(mWatchlistVillaCachedList, sdgResponseCallback);
					}
				}

				@Override
				public void onFailure(SDGResponseError error)
				{
					if (sdgResponseCallback != null)
					{
						sdgResponseCallback.onFailure(error);
					}
				}
			});
		}
		else
		{
			// if user data has previously cached villas data
			// post cached data back
			sendSuccessMessage(mWatchlistVillaCachedList, sdgResponseCallback);
		}
	}

	/**
	 * Ids 1 and 2 map to localized style strings; any other id gives an empty string.
	 */
	public static String getVillaStyleDisplayTextById(Context context, int villaStyleId)
	{
		switch (villaStyleId)
		{
			case 1:// Islamic
				return context.getString(R.string.pv_islamic);
			case 2:// Andalusi
				return context.getString(R.string.pv_andalusi);
		}
		return "";
	}

	public static String getSellingPriceCurrencyDisplayText(Context context)
	{
		return context.getString(R.string.AED);
	}

	/**
	 * Inverse of getVillaStyleDisplayTextById, comparing against the same localized strings;
	 * unmatched text gives -1, and null text throws.
	 */
	public static int getIdFromVillaStyleString(Context context, String villaStyleText)
	{
		int villaStyle = -1;
		if (villaStyleText.equals(context.getString(R.string.pv_islamic)))
		{
			villaStyle = 1;
		}
		else
		if (villaStyleText.equals(context.getString(R.string.pv_andalusi)))
		{
			villaStyle = 2;
		}
		return villaStyle;
	}

	/**
	 * Wraps the villa with service key 12 (the same key used for loading) and fixed names, and
	 * uses the villa's id as the record id.
	 */
	private UserData<Villa> getUserDataForVilla(Villa villa)
	{
		UserData<Villa> userData = new UserData<>(12);
		userData.setId(villa.getId());
		userData.setEnName("Villa En");
		userData.setArName("Villa Ar");
		userData.setBody(villa);
		return userData;
	}
}
