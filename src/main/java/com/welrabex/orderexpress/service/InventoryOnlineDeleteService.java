/*
 * Deletes a physical inventory, one of its locations, or a set of items at a location on the
 * server. After the server confirms, it removes the matching rows from the local online-id tables
 * and reports the outcome by local broadcast. Callers queue work through one of the three static
 * starters, and the extras they set decide the case in onHandleIntent. Each case maps local keys
 * to server ids with the two-step lookup helpers, sends a request carrying the account number
 * split at its hyphen, and retries once with a refreshed token when the server answers
 * "Unauthorized". Local rows are deleted only after a response whose status message contains
 * "success".
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.inventory.InvInventoryClient;
import com.welrabex.orderexpress.network.entity.inventory.InvInventoryClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InvLocProductClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationDetailClientRequest;
import com.welrabex.orderexpress.network.entity.inventory.InventoryDeleteResponse;
import com.welrabex.orderexpress.network.entity.inventory.InventoryError;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.network.entity.inventory.InventoryItemPostResponse;
import com.welrabex.orderexpress.network.entity.inventory.InventoryLocationPostResponse;
import com.welrabex.orderexpress.network.serialization.ErrorUtils;
import com.welrabex.orderexpress.network.service.InventoryService;
import com.welrabex.orderexpress.network.service.InventoryServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * IntentService runs onHandleIntent on one background worker thread, one intent at a time, so the
 * blocking Retrofit calls and content resolver queries below stay off the main thread.
 */
@SuppressWarnings("WeakerAccess")
public class InventoryOnlineDeleteService extends IntentService
{
	/**
	 * Broadcast actions for the result intent. onHandleIntent starts with the inventory action and
	 * switches to the location or item action once it knows the case, so a missing online
	 * inventory id is reported under the inventory action.
	 */
	public static final String ONLINE_INVENTORY_DELETE_ACTION      = "OnlineInventoryDelete";
	public static final String ONLINE_LOCATION_DELETE_ACTION       = "OnlineInventoryLocationDelete";
	public static final String ONLINE_ITEM_DELETE_ACTION           = "OnlineInventoryItemDelete";
	/**
	 * INVENTORY_ONLINE_DELETE_RESULT holds one of the four status strings below. The reason extra
	 * is added on some failures, such as an I/O error or a failed token refresh. The item array
	 * extra holds one boolean per requested item.
	 */
	public static final String INVENTORY_ONLINE_DELETE_RESULT      = "inventoryDeleteResult";
	public static final String INVENTORY_DELETE_RESULT_REASON      = "inventoryDeleteResultReason";
	public static final String INVENTORY_ONLINE_DELETE_RESULT_ITEM_ARRAY = "inventoryDeleteResultArrayItem";
	public static final String INVENTORY_ONLINE_DELETE_RESULT_SUCCESS = "inventoryDeleteResultSuccess";
	public static final String INVENTORY_ONLINE_DELETE_RESULT_FAILURE = "inventoryDeleteResultFailure";
	public static final String INVENTORY_ONLINE_DELETE_RESULT_FAILURE_DB = "inventoryDeleteResultFailureDatabase";
	public static final String INVENTORY_ONLINE_DELETE_RESULT_NONE_DELETED = "inventoryDeleteResultNoneDeleted";
	/**
	 * Extra keys shared by the starters and the result intent; the ids here are local database
	 * keys, which the lookup helpers map to server ids.
	 */
	public static final String INVENTORY_ID                        = "INVENTORY_ID";
	public static final String LOCATION_ID                         = "LOCATION_ID";
	public static final String INVENTORY_ITEM_ID_ARRAY             = "INVENTORY_ITEM_ID_ARRAY";
	public static final String USERNAME                            = "USERNAME";
	public static final String JWTOKEN                             = "JSON_WEB_TOKEN";
	public static final String SMSESSION                           = "SITE_MINDER_SESSION";

	/**
	 * The inventory row holds both the account key and the online-table key, so this one
	 * projection serves getAccountNumberFromInventoryId and
	 * getInventoryOnlineIdFromDatabaseWithInventoryKey.
	 */
	protected static final String[] INVENTORY_PROJECTION = { "onlineKey", "accountKey" };
	protected static final String[] LOCATION_PROJECTION = { "onlineKey" };
	protected static final String[] ITEM_PROJECTION = { "onlineKey" };
	protected static final String[] ACCOUNT_PROJECTION = { "accountNo" };

	protected static final String[] ONLINE_INVENTORY_PROJECTION = { "_id",
	                                                                "inventoryName",
	                                                                "onlineId",
	                                                                "inventoryStatus",
	                                                                "uploadDate"};
	/**
	 * The online tables are queried by their _id, taken from the local row's onlineKey, and give
	 * back the server id in onlineId.
	 */
	protected static final String[] ONLINE_LOCATION_PROJECTION = { "onlineId" };
	protected static final String[] ONLINE_ITEM_PROJECTION = { "onlineId" };

	/**
	 * Queues a whole-inventory delete: with no LOCATION_ID and no item array in the intent,
	 * onHandleIntent reads the location as -1 and takes the inventory branch.
	 */
	public static void startOnlineInventoryDelete( Context context, long inventoryKey, String username, String jwToken, String smSession )
	{
		Intent onlineDeleteIntent = new Intent(context.getApplicationContext(), InventoryOnlineDeleteService.class);
		onlineDeleteIntent.putExtra(INVENTORY_ID, inventoryKey);
		onlineDeleteIntent.putExtra(USERNAME, username);
		onlineDeleteIntent.putExtra(JWTOKEN, jwToken);
		onlineDeleteIntent.putExtra(SMSESSION, smSession);
		context.startService(onlineDeleteIntent);
	}

	/**
	 * Queues a location delete. locationKey must be positive, or onHandleIntent falls through to
	 * deleting the whole inventory.
	 */
	public static void startOnlineInventoryLocationDelete( Context context, long inventoryKey, long locationKey, String username, String jwToken, String smSession )
	{
		Intent onlineDeleteIntent = new Intent(context.getApplicationContext(), InventoryOnlineDeleteService.class);
		onlineDeleteIntent.putExtra(INVENTORY_ID, inventoryKey);
		onlineDeleteIntent.putExtra(LOCATION_ID, locationKey);
		onlineDeleteIntent.putExtra(USERNAME, username);
		onlineDeleteIntent.putExtra(JWTOKEN, jwToken);
		onlineDeleteIntent.putExtra(SMSESSION, smSession);
		context.startService(onlineDeleteIntent);
	}

	/**
	 * Queues an item delete. The array's presence alone selects the item path, so even an empty
	 * array never reaches the location or inventory delete. Each item key is looked up under the
	 * given inventory and location, so all of them must belong to both.
	 */
	public static void startOnlineInventoryLocationItemArrayDelete( Context context, long inventoryKey, long locationKey, long[] inventoryItemKeys, String username, String jwToken, String smSession )
	{
		Intent onlineDeleteIntent = new Intent(context.getApplicationContext(), InventoryOnlineDeleteService.class);
		onlineDeleteIntent.putExtra(INVENTORY_ID, inventoryKey);
		onlineDeleteIntent.putExtra(LOCATION_ID, locationKey);
		onlineDeleteIntent.putExtra(INVENTORY_ITEM_ID_ARRAY, inventoryItemKeys);
		onlineDeleteIntent.putExtra(USERNAME, username);
		onlineDeleteIntent.putExtra(JWTOKEN, jwToken);
		onlineDeleteIntent.putExtra(SMSESSION, smSession);
		context.startService(onlineDeleteIntent);
	}

	/**
	 * The name is passed to IntentService for its worker thread.
	 */
	public InventoryOnlineDeleteService()
	{
		super("InventoryOnlineDeleteService");
	}

	/**
	 * Resolves the account number and the online inventory id first, because every path needs
	 * them. An inventory with no server id stops before any network call. Otherwise it picks the
	 * item, location or inventory path, runs one request with at most one token-refresh retry, and
	 * ends by broadcasting resultIntent locally.
	 */
	@Override
	protected void onHandleIntent( Intent intent )
	{
		// Every input id is echoed into the result so receivers can match the broadcast to their
		// request; a missing id comes back as -1 and a missing array as null.
		Intent resultIntent = new Intent(ONLINE_INVENTORY_DELETE_ACTION);

		long inventoryID = intent.getLongExtra(INVENTORY_ID, -1);
		resultIntent.putExtra(INVENTORY_ID, inventoryID);

		long locationID = intent.getLongExtra(LOCATION_ID, -1);
		resultIntent.putExtra(LOCATION_ID, locationID);

		long[] inventoryItemArrayID = intent.getLongArrayExtra(INVENTORY_ITEM_ID_ARRAY);
		resultIntent.putExtra(INVENTORY_ITEM_ID_ARRAY, inventoryItemArrayID);

		String username = intent.getStringExtra(USERNAME);
		String jwToken = intent.getStringExtra(JWTOKEN);
		intent.getStringExtra(SMSESSION);

		String accountNumber = getAccountNumberFromInventoryId(inventoryID);
		String accountNo = "";
		String pushKey = "";

		// Example: "123-45" gives hyphenIndex 3, so distribution center "123" and ship-to customer
		// "45". When the split fails, both keep their initial values.
		int hyphenIndex = checkAccountNumberValidity(accountNumber);
		if (hyphenIndex > 0)
		{
			accountNo = accountNumber.substring(0, hyphenIndex);
			pushKey = accountNumber.substring(hyphenIndex + 1);
		}

		// -1 when the inventory has no linked online row or that row is missing; the check below
		// reports this before any request is built.
		long onlineInventoryID = getInventoryOnlineIdFromDatabaseWithInventoryKey(inventoryID);

		InventoryService inventoryService = InventoryServiceGenerator.createService(InventoryService.class);
		String serviceKey = ServiceKeyWrapper.getAPIKey();
		// This id goes in both the request body and the header of the first attempt. A retry puts
		// a new id in the header while the body keeps this one.
		UUID transaction = UUID.randomUUID();
		InventoryDeleteResponse inventoryResponse = null;
		InventoryLocationPostResponse locationResponse = null;
		InventoryItemPostResponse itemResponse = null;
		InventoryError error = null;
		String cannotDeleteReason = "";

		if ( onlineInventoryID == -1 ) // no online id stored for this inventory, so nothing on the server to delete
		{
			resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
		}
		else
		{
			// Carried by the location and inventory request bodies; the item path identifies its
			// target by location instead.
			InvInventoryClient invInventoryClient = new InvInventoryClient();
			invInventoryClient.setId((int) onlineInventoryID);

			Call call;

			// The item path is chosen by the array alone, before the location id is checked.
			if ( inventoryItemArrayID != null )
			{
				resultIntent.setAction(ONLINE_ITEM_DELETE_ACTION);
				List<InvLocProductClientRequest> invLocProductsNeedingToBeDeletedList = new LinkedList<>();
				// Resolved once, outside the loop, since every item shares this location; -1 if
				// the location has no server record.
				long inventoryLocationOnlineId = getInventoryLocationOnlineIdFromInventoryLocationId(inventoryID, locationID);
				long[] inventoryItemOnlineArrayID = new long[inventoryItemArrayID.length];

				// Builds two parallel views. The request list holds only items with a positive
				// server id, while inventoryItemOnlineArrayID keeps one slot per input key, so
				// index i still matches the caller's array. Example: keys {10, 11} resolving to
				// {500, -1} send one product (500) and store {500, -1}.
				for ( int i = 0; i < inventoryItemArrayID.length; i++ )
				{
					long inventoryItemOnlineID = getInventoryItemOnlineIdFromInventoryItemId(inventoryID, locationID, inventoryItemArrayID[i]);
					if ( inventoryItemOnlineID > 0 )
					{
						InvLocProductClientRequest product = new InvLocProductClientRequest();
						product.setId(inventoryItemOnlineID);
						invLocProductsNeedingToBeDeletedList.add(product);
					}
					inventoryItemOnlineArrayID[i] = inventoryItemOnlineID;

				}

				InvLocationClient invLocationClient = new InvLocationClient();
				invLocationClient.setId((int) inventoryLocationOnlineId);

				InvLocationDetailClientRequest invLocDetailReq = new InvLocationDetailClientRequest();

				// Ship-to customer gets the part after the hyphen and distribution center the part
				// before, as in the other two requests.
				invLocDetailReq.setShipToCustomer(pushKey);
				invLocDetailReq.setDistributionCenter(accountNo);
				invLocDetailReq.setTransactionId(transaction.toString());
				invLocDetailReq.setUserName(username);
				invLocDetailReq.setPhysicalInventoryLocation(invLocationClient);

				invLocDetailReq.setPhysicalInventoryLocationItems(invLocProductsNeedingToBeDeletedList);

				// The location's server id is both the path argument and, through
				// invLocationClient, part of the body.
				call = inventoryService.deleteInventoryLocationItems(username, jwToken, serviceKey, transaction.toString(), Long.toString(
						inventoryLocationOnlineId), invLocDetailReq);

				// execute() blocks this worker thread. A non-2xx response is parsed into error
				// rather than thrown, and only network or conversion failures reach the catch.
				try
				{
					Response r = call.execute();
					if ( r != null )
					{
						if ( r.isSuccessful() )
						{
							itemResponse = (InventoryItemPostResponse) r.body();
						}
						else
						{
							error = ErrorUtils.parseInventoryError(r);
						}
					}
				}
				catch ( IOException ioe )
				{
					resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					resultIntent.putExtra(INVENTORY_DELETE_RESULT_REASON, "ioException");
					cannotDeleteReason = "ioException";
				}

				// The single retry happens only when the first attempt produced a parsed server
				// error whose message is exactly "Unauthorized"; an I/O failure or any other error
				// skips it.
				if ( itemResponse == null && error != null && "Unauthorized".equals(error.getErrorMessage()) )
				{
					// Blocking refresh on the worker thread; the new token is used only for the
					// retry call below.
					String newJWToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(LoginManager.getInstance());
					// On a failed refresh the reason extra set here survives, because the checks
					// further down only rewrite the result status, not the reason.
					if ( JWTokenRefreshHelper.isEmptyOrUnauthorized(newJWToken) )
					{
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
						resultIntent.putExtra(INVENTORY_DELETE_RESULT_REASON, "SiteMinderSessionExpired");
					}
					else
					{
						// Same request body as the first attempt; only the token and the header
						// transaction id change.
						String freshTransaction = UUID.randomUUID().toString();
						call = inventoryService.deleteInventoryLocationItems(username, newJWToken, serviceKey, freshTransaction, Long.toString(
								inventoryLocationOnlineId), invLocDetailReq);

						try
						{
							Response r = call.execute();
							if ( r != null )
							{
								if ( r.isSuccessful() )
								{
									itemResponse = (InventoryItemPostResponse) r.body();
								}
								else
								{
									error = ErrorUtils.parseInventoryError(r);
								}
							}
						}
						catch ( IOException ioe )
						{
							resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
							resultIntent.putExtra(INVENTORY_DELETE_RESULT_REASON, "ioException");
							cannotDeleteReason = "ioException";
						}
					}
				}

				// After at most two attempts: a body means the server accepted the call. Otherwise
				// a parsed error, or failing that an I/O or general failure, is logged through
				// ErrorUtils and reported.
				if ( itemResponse != null )
				{
					if ( checkForSuccess(itemResponse.getStatusMessage()) )
					{
						// One flag per input key: true only when the item had a server id and at
						// least one local online row with that id was deleted. Items left out of
						// the request report false.
						boolean[] results = new boolean[inventoryItemOnlineArrayID.length];
						for ( int j = 0; j < inventoryItemOnlineArrayID.length; j++ )
						{
							long inventoryItemOnlineID = inventoryItemOnlineArrayID[j];
							if ( inventoryItemOnlineID > 0 )
							{
								int deletedCount = deleteOnlineItemFromDatabase(inventoryItemOnlineID);
								results[j] = deletedCount > 0;
							}
							else
							{
								results[j] = false;
							}
						}

						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT_ITEM_ARRAY,
						                      results);
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_SUCCESS);
					}
				}
				else if ( error != null )
				{
					// An error with an empty request list is reported as none deleted rather than
					// failure, because no input item had a server id to send.
					if ( invLocProductsNeedingToBeDeletedList.isEmpty() )
					{
						ErrorUtils.flurryLogNetworkFailureEvent(ONLINE_ITEM_DELETE_ACTION, "no items sent to delete", call);
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_NONE_DELETED);
					}
					else
					{
						ErrorUtils.flurryLogNetworkFailureEvent(ONLINE_ITEM_DELETE_ACTION, "Code: " + error.getErrorCode() + " message: " + error.getErrorMessage(), call);
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					}
				}
				else
				{
					// No body and no parsed error means an I/O failure or a null response; the
					// logged reason falls back to "General Error" when none was recorded.
					ErrorUtils.flurryLogNetworkFailureEvent(ONLINE_ITEM_DELETE_ACTION, TextUtils.isEmpty(cannotDeleteReason)? "General Error": cannotDeleteReason, call);
					resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
				}
			}
			else
			{
				// Runs only for a positive location id; zero or the -1 default means the whole
				// inventory is deleted instead.
				if ( locationID > 0 )
				{
					// delete location
					resultIntent.setAction(ONLINE_LOCATION_DELETE_ACTION);
					long inventoryLocationOnlineId = getInventoryLocationOnlineIdFromInventoryLocationId(inventoryID, locationID);

					InvLocationClientRequest invLocationClientRequest = new InvLocationClientRequest();
					invLocationClientRequest.setShipToCustomer(pushKey);
					invLocationClientRequest.setDistributionCenter(accountNo);
					invLocationClientRequest.setTransactionId(transaction.toString());
					invLocationClientRequest.setUserId(username);
					invLocationClientRequest.setPhysicalInventory(invInventoryClient);

					// The body names the location as a one-element id list next to its parent
					// inventory, while the path argument names the same location.
					List<Integer> physicalInventoryLocationIds = new LinkedList<>();
					physicalInventoryLocationIds.add((int) inventoryLocationOnlineId);
					invLocationClientRequest.setPhysicalInventoryLocationIds(physicalInventoryLocationIds);

					call = inventoryService.deleteInventoryLocation(username, jwToken, serviceKey, transaction.toString(), Long.toString(
							inventoryLocationOnlineId), invLocationClientRequest);

					try
					{
						Response r = call.execute();
						if ( r != null )
						{
							if ( r.isSuccessful() )
							{
								locationResponse = (InventoryLocationPostResponse) r.body();
							}
							else
							{
								error = ErrorUtils.parseInventoryError(r);
							}
						}
					}
					catch ( IOException ioe )
					{
						// An I/O failure leaves error null, so the Unauthorized retry below is
						// skipped.
						cannotDeleteReason = "ioException";
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					}

					// Same single-retry rule as the item path: only an exact "Unauthorized"
					// message triggers a token refresh.
					if ( locationResponse == null && error != null && "Unauthorized".equals(error.getErrorMessage()) )
					{
						String newJWToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(LoginManager.getInstance());
						if ( JWTokenRefreshHelper.isEmptyOrUnauthorized(newJWToken) )
						{
							resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
							resultIntent.putExtra(INVENTORY_DELETE_RESULT_REASON, "SiteMinderSessionExpired");
						}
						else
						{
							String freshTransaction = UUID.randomUUID().toString();
							call = inventoryService.deleteInventoryLocation(username, newJWToken, serviceKey, freshTransaction, Long.toString(
									inventoryLocationOnlineId), invLocationClientRequest);

							try
							{
								Response r = call.execute();
								if ( r != null )
								{
									if ( r.isSuccessful() )
									{
										locationResponse = (InventoryLocationPostResponse) r.body();
									}
									else
									{
										error = ErrorUtils.parseInventoryError(r);
									}
								}
							}
							catch ( IOException ioe )
							{
								resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
								resultIntent.putExtra(INVENTORY_DELETE_RESULT_REASON, "ioException");
								cannotDeleteReason = "ioException";
							}
						}
					}

					// The local online location row is removed only after the server reports
					// success. Zero rows deleted is reported as FAILURE_DB, distinct from a
					// network failure.
					if ( locationResponse != null )
					{
						if ( checkForSuccess(locationResponse.getStatusMessage()) )
						{
							// Deletes by server id (onlineId), the same value sent in the request,
							// not by the local location key.
							int deletedCount = deleteOnlineLocationFromDatabase(inventoryLocationOnlineId);
							if ( deletedCount > 0 )
							{
								resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_SUCCESS);
							}
							else
							{
								resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE_DB);
							}
						}
					}
					else if ( error != null )
					{
						ErrorUtils.flurryLogNetworkFailureEvent(ONLINE_LOCATION_DELETE_ACTION, "Code: " + error.getErrorCode() + " message: " + error.getErrorMessage(), call);
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					}
					else
					{
						ErrorUtils.flurryLogNetworkFailureEvent(ONLINE_LOCATION_DELETE_ACTION, TextUtils.isEmpty(cannotDeleteReason)? "General Error": cannotDeleteReason, call);
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					}
				}
				else
				{
					// delete entire inventory
					InvInventoryClientRequest invInventoryClientRequest = new InvInventoryClientRequest();
					invInventoryClientRequest.setShipToCustomer(pushKey);
					invInventoryClientRequest.setDistributionCenter(accountNo);
					invInventoryClientRequest.setTransactionId(transaction.toString());
					invInventoryClientRequest.setUserId(username);
					invInventoryClientRequest.setPhysicalInventory(invInventoryClient);

					// Here the inventory's server id is the path argument, and the body carries
					// invInventoryClient with the same id.
					call = inventoryService.deleteInventory(username, jwToken, serviceKey, transaction.toString(), Long.toString(
							onlineInventoryID), invInventoryClientRequest);

					try
					{
						Response r = call.execute();
						if ( r != null )
						{
							if ( r.isSuccessful() )
							{
								inventoryResponse = (InventoryDeleteResponse) r.body();
							}
							else
							{
								error = ErrorUtils.parseInventoryError(r);
							}
						}
					}
					catch ( IOException ioe )
					{
						cannotDeleteReason = "ioException";
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					}

					// Same single-retry rule: only a parsed "Unauthorized" error leads to a token
					// refresh and a second call.
					if ( inventoryResponse == null && error != null && "Unauthorized".equals(error.getErrorMessage()) )
					{
						String newJWToken = JWTokenRefreshHelper.refreshJWTokenSynchronous(LoginManager.getInstance());
						if ( JWTokenRefreshHelper.isEmptyOrUnauthorized(newJWToken) )
						{
							resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
							resultIntent.putExtra(INVENTORY_DELETE_RESULT_REASON, "SiteMinderSessionExpired");
						}
						else
						{
							String freshTransaction = UUID.randomUUID().toString();
							call = inventoryService.deleteInventory(username, newJWToken, serviceKey, freshTransaction, Long.toString(
									onlineInventoryID), invInventoryClientRequest);

							try
							{
								Response r = call.execute();
								if ( r != null )
								{
									if ( r.isSuccessful() )
									{
										inventoryResponse = (InventoryDeleteResponse) r.body();
									}
									else
									{
										error = ErrorUtils.parseInventoryError(r);
									}
								}
							}
							catch ( IOException ioe )
							{
								resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
								cannotDeleteReason = "ioException";
							}
						}
					}

					if ( inventoryResponse != null )
					{
						if ( checkForSuccess(inventoryResponse.getStatusMessage()) )
						{
							// deleteOnlineInventoryFromDatabase deletes only from the online
							// inventory table, matched on the server id.
							int deletedCount = deleteOnlineInventoryFromDatabase(onlineInventoryID);
							if ( deletedCount > 0 )
							{
								resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_SUCCESS);
							}
							else
							{
								resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE_DB);
							}
						}
					}
					else if ( error != null )
					{
						ErrorUtils.flurryLogNetworkFailureEvent(ONLINE_INVENTORY_DELETE_ACTION, "Code: " + error.getErrorCode() + " message: " + error.getErrorMessage(), call);
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					}
					else
					{
						ErrorUtils.flurryLogNetworkFailureEvent(ONLINE_INVENTORY_DELETE_ACTION, TextUtils.isEmpty(cannotDeleteReason)? "General Error": cannotDeleteReason, call);
						resultIntent.putExtra(INVENTORY_ONLINE_DELETE_RESULT, INVENTORY_ONLINE_DELETE_RESULT_FAILURE);
					}
				}
			}
		}

		// a local broadcast keeps the result inside this app
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
		localBroadcastManager.sendBroadcast(resultIntent);
	}

	/**
	 * Lower-cases first, so "Delete SUCCESSFUL" passes, while null or "" fails before any string
	 * call.
	 */
	protected boolean checkForSuccess( String message )
	{
		// the status message has to mention "success" for the call to count as successful
		return !TextUtils.isEmpty(message) && message.toLowerCase().contains("success");
	}

	/**
	 * Deletes every local online item row whose onlineId equals the server id and returns the
	 * provider's row count; the caller treats a count above zero as success.
	 */
	protected int deleteOnlineItemFromDatabase( long onlineItemId )
	{
		Uri contentUri = EncryptedContract.OnlineInventoryItem.ONLINE_INVENTORY_ITEM_URI;
		String selection = "onlineId = ?";
		String[] selectionArgs = {Long.toString(onlineItemId)};

		return getContentResolver().delete(contentUri, selection, selectionArgs);
	}

	/**
	 * Same pattern as the item delete, for the online location table; returns the number of rows
	 * removed.
	 */
	protected int deleteOnlineLocationFromDatabase( long onlineLocationId )
	{
		Uri contentUri = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;
		String selection = "onlineId = ?";
		String[] selectionArgs = {Long.toString(onlineLocationId)};

		return getContentResolver().delete(contentUri, selection, selectionArgs);
	}

	/**
	 * Same pattern for the online inventory table; onHandleIntent reports FAILURE_DB when this
	 * returns zero.
	 */
	protected int deleteOnlineInventoryFromDatabase( long onlineInventoryId )
	{
		Uri contentUri = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;
		String selection = "onlineId = ?";
		String[] selectionArgs = {Long.toString(onlineInventoryId)};

		return getContentResolver().delete(contentUri, selection, selectionArgs);
	}

	/**
	 * Returns the hyphen index for an account number of the form accountNo-pushKey with both parts
	 * non-empty, else -1. Example: "123-45" returns 3; "-45", "123-" and "ab" return -1. Only the
	 * first hyphen counts, so "1-2-3" returns 1 and the push key becomes "2-3".
	 */
	protected static int checkAccountNumberValidity(String accountNumber)
	{
		// Fewer than three characters cannot hold a non-empty part on each side of a hyphen.
		if (TextUtils.isEmpty(accountNumber) || accountNumber.length() < 3)
		{
			return -1;
		}
		int index = accountNumber.indexOf("-");

		// Index 0 means nothing before the hyphen, the last index means nothing after it, and -1
		// means no hyphen at all.
		if (index <= 0 || index == accountNumber.length() - 1)
		{
			return -1;
		}

		String accountNo = accountNumber.substring(0, index);
		String pushKey = accountNumber.substring(index + 1);
		if (TextUtils.isEmpty(accountNo) || TextUtils.isEmpty(pushKey))
		{
			return -1;
		}

		return index;
	}

	/**
	 * Two lookups: the local inventory row gives accountKey, which is the _id of the account row
	 * holding accountNo. If either row is missing, it returns an empty string, which
	 * checkAccountNumberValidity rejects.
	 */
	protected String getAccountNumberFromInventoryId( long inventoryId )
	{
		String accountNumber = "";
		long accountKey = -1;
		// The inventory id is encoded in the URI, so no selection or arguments are passed.
		Uri contentUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId);
		String selection = null;
		String[] selectionArgs = null;
		Cursor c = getContentResolver().query(contentUri, INVENTORY_PROJECTION, selection, selectionArgs, null);

		if ( c != null )
		{
			if ( c.moveToFirst() )
			{
				int columnIndex = c.getColumnIndex("accountKey");
				accountKey = c.getInt(columnIndex);
			}
			c.close();
		}

		// Skipped when the inventory row was not found, leaving the empty account number.
		if ( accountKey != -1 )
		{
			contentUri = EncryptedContract.Account.ACCOUNT_URI;
			selection = "_id = ?";
			selectionArgs = new String[] {Long.toString(accountKey)};
			c = getContentResolver().query(contentUri, ACCOUNT_PROJECTION, selection, selectionArgs, null);

			if ( c != null )
			{
				if ( c.moveToFirst() )
				{
					int columnIndex = c.getColumnIndex("accountNo");
					accountNumber = c.getString(columnIndex);
				}
				c.close();
			}
		}

		return accountNumber;
	}

	/**
	 * Maps a local inventory key to its server id: local row's onlineKey, then the online
	 * inventory row with that _id, then its onlineId. Either step missing leaves -1.
	 */
	protected long getInventoryOnlineIdFromDatabaseWithInventoryKey(long inventoryId)
	{
		long onlineInventoryKey = -1;
		long onlineInventoryId = -1;

		Uri contentUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId);
		String selection = null;
		String[] selectionArgs = null;
		Cursor c = getContentResolver().query(contentUri, INVENTORY_PROJECTION, selection, selectionArgs, null);

		if ( c != null )
		{
			if ( c.moveToFirst() )
			{
				int columnIndex = c.getColumnIndex("onlineKey");
				onlineInventoryKey = c.getInt(columnIndex);
			}
			c.close();
		}

		// Skipped when the local row is absent, so -1 is returned without a second query.
		if ( onlineInventoryKey != -1 )
		{
			contentUri = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;
			selection = "_id = ?";
			selectionArgs = new String[] {Long.toString(onlineInventoryKey)};
			c = getContentResolver().query(contentUri, ONLINE_INVENTORY_PROJECTION, selection, selectionArgs, null);

			if ( c != null )
			{
				if ( c.moveToFirst() )
				{
					int columnIndex = c.getColumnIndex("onlineId");
					new InventoryGetResponse();
					onlineInventoryId = c.getLong(columnIndex);
				}
				c.close();
			}
		}

		return onlineInventoryId;
	}

	/**
	 * Same two-step mapping for a location. Both ids are in the URI, so a location is found only
	 * under its own inventory.
	 */
	protected long getInventoryLocationOnlineIdFromInventoryLocationId(long inventoryId, long inventoryLocationId)
	{
		long onlineLocationKey = -1;
		long onlineLocationId = -1;

		Uri contentUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryId, inventoryLocationId);
		String selection = null;
		String[] selectionArgs = null;
		Cursor c = getContentResolver().query(contentUri, LOCATION_PROJECTION, selection, selectionArgs, null);

		if ( c != null )
		{
			if ( c.moveToFirst() )
			{
				int columnIndex = c.getColumnIndex("onlineKey");
				onlineLocationKey = c.getLong(columnIndex);
			}
			c.close();
		}

		// Skipped when the local location row is absent, leaving -1, which the item and location
		// paths still send.
		if ( onlineLocationKey != -1 )
		{
			contentUri = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;
			selection = "_id = ?";
			selectionArgs = new String[] {Long.toString(onlineLocationKey)};
			c = getContentResolver().query(contentUri, ONLINE_LOCATION_PROJECTION, selection, selectionArgs, null);

			if ( c != null )
			{
				if ( c.moveToFirst() )
				{
					int columnIndex = c.getColumnIndex("onlineId");
					onlineLocationId = c.getLong(columnIndex);
				}
				c.close();
			}
		}

		return onlineLocationId;
	}

	/**
	 * Same two-step mapping for an item, found only under its inventory and location. A result of
	 * zero or below makes onHandleIntent leave the item out of the request and report false for
	 * it.
	 */
	protected long getInventoryItemOnlineIdFromInventoryItemId(long inventoryId, long inventoryLocationId, long inventoryItemId)
	{
		long onlineItemKey = -1;
		long onlineItemId = -1;

		Uri contentUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(inventoryId, inventoryLocationId, inventoryItemId);
		String selection = null;
		String[] selectionArgs = null;
		Cursor c = getContentResolver().query(contentUri, ITEM_PROJECTION, selection, selectionArgs, null);

		if ( c != null )
		{
			if ( c.moveToFirst() )
			{
				int columnIndex = c.getColumnIndex("onlineKey");
				onlineItemKey = c.getLong(columnIndex);
			}
			c.close();
		}

		// Runs only when the local item row was found; its onlineKey is the _id of the online item
		// row.
		if ( onlineItemKey != -1 )
		{
			contentUri = EncryptedContract.OnlineInventoryItem.ONLINE_INVENTORY_ITEM_URI;
			selection = "_id = ?";
			selectionArgs = new String[] {Long.toString(onlineItemKey)};
			c = getContentResolver().query(contentUri, ONLINE_ITEM_PROJECTION, selection, selectionArgs, null);

			if ( c != null )
			{
				if ( c.moveToFirst() )
				{
					int columnIndex = c.getColumnIndex("onlineId");
					onlineItemId = c.getLong(columnIndex);
				}
				c.close();
			}
		}

		return onlineItemId;
	}
}
