/*
 * Lists product search results for the inventory items screen, followed or replaced by a status
 * row chosen by displayState. getItemCount and onBindViewHolder both depend on that state.
 * Positions inside the result list show a product, and any extra position shows the message for
 * the current state, such as loading or type more characters. Each product row uses display
 * strings built by createProductsList, which fills placeholders for missing fields and adds the
 * quantity and quantity type found by CIN in cinToQuantityMapping. setInventoryItemList fills that
 * map, setInventorySearchList sets the results, and the state setters choose the row mode; each of
 * these redraws the whole list.
 */
package com.welrabex.orderexpress.adapter;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.InventoryItemsActivity;
import com.welrabex.orderexpress.adapter.holder.InventorySearchItemViewHolder;
import com.welrabex.orderexpress.entity.InventoryItemModel;
import com.welrabex.orderexpress.main.Util;
import com.welrabex.orderexpress.realm.model.InventorySearchModel;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventorySearchAdapter extends RecyclerView.Adapter<InventorySearchItemViewHolder> {
    private InventoryItemsActivity mContext;
    private final List<InventorySearchModel> inventorySearchModelList = new ArrayList<>();
    /**
     * Maps a CIN to the first inventory item with that CIN, so binding can supply the quantity
     * already recorded for a search result.
     */
    private final Map<String, InventoryItemModel> cinToQuantityMapping = new HashMap<>();
    private final List<InventoryItemModel> inventoryItemModelList = new ArrayList<>();
    public static final String SELECTOR_FRAGMENT_TAG = "inventoryItemQuantitySelectorDialog";
    /**
     * Quantity type passed to each product model. createProductsList overwrites it from mapped
     * items, so a value taken from one mapped result carries over to later results that have no
     * mapping.
     */
    String qtyType = "";
    /**
     * Rebuilt from the whole result list on each bind and handed to the holder together with the
     * row position.
     */
    ArrayList<InventoryItemsProductModel> inventorySearchItemsProductModelList;
    RecyclerViewDecorator decorator;


    /**
     * Row-mode values for displayState; the SearchMode annotation limits annotated ints to this
     * set during source checks.
     */
    public static final int INVENTORY_SEARCH_DISPLAY = 0;
    public static final int INVENTORY_SEARCH_ENTER_MORE_CHARACTERS = 1;
    public static final int INVENTORY_SEARCH_LOAD_MORE_AVAILABLE = 2;
    public static final int INVENTORY_SEARCH_LOADING = 3;
    public static final int INVENTORY_SEARCH_NO_RESULTS = 4;

    @IntDef({INVENTORY_SEARCH_DISPLAY, INVENTORY_SEARCH_ENTER_MORE_CHARACTERS, INVENTORY_SEARCH_LOAD_MORE_AVAILABLE, INVENTORY_SEARCH_LOADING, INVENTORY_SEARCH_NO_RESULTS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchMode {
    }

    /**
     * Static, so the state is shared by every instance of this adapter and persists when a new
     * adapter is created.
     */
    public static @SearchMode
    int displayState;

    /**
     * INVENTORY_SEARCH_NO_RESULTS, like any other unmatched value, returns "not found".
     */
    public static String getStringFromSearchMode(@SearchMode int searchMode) {
        switch (searchMode) {
            case INVENTORY_SEARCH_ENTER_MORE_CHARACTERS:
                return "PRODUCT_SEARCH_ENTER_MORE_CHARACTERS";
            case INVENTORY_SEARCH_LOAD_MORE_AVAILABLE:
                return "PRODUCT_SEARCH_LOAD_MORE_AVAILABLE";
            case INVENTORY_SEARCH_LOADING:
                return "PRODUCT_SEARCH_LOADING";
            case INVENTORY_SEARCH_DISPLAY:
                return "PRODUCT_SEARCH_DISPLAY";
            default:
                return "not found";
        }
    }

    public interface InventoryAccountProvider {
        long getInventoryId();

        String getCurrentAccount();
    }

    /**
     * Copies the given list and map into the adapter's own final collections, so later changes to
     * the caller's collections do not reach the adapter. Null arguments leave them empty, and any
     * exception is printed while construction carries on.
     */
    public InventorySearchAdapter(InventoryItemsActivity context, List<InventorySearchModel> inventorySearchModelList, Map<String, InventoryItemModel> cinToQuantityMapping, String itemsQuantityType) {
        try {
            mContext = context;
            decorator = new RecyclerViewDecorator(context);
            this.inventorySearchModelList.clear();
            if (inventorySearchModelList != null) {
                this.inventorySearchModelList.addAll(inventorySearchModelList);
            }
            this.cinToQuantityMapping.clear();
            if (cinToQuantityMapping != null) {
                this.cinToQuantityMapping.putAll(cinToQuantityMapping);
            }
            qtyType = itemsQuantityType;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public InventorySearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getDecoratedView(parent, viewType);
        // The holder receives the activity rather than a plain context.
        return new InventorySearchItemViewHolder(mContext, view);
    }

    protected View getDecoratedView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_list_details_search, parent, false);
        decorator.decorateView(view, viewType);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the decorator, which styles each inflated row using the same type.
        return decorator.getViewType(position) ;
    }

    @Override
    public void onBindViewHolder(@NonNull InventorySearchItemViewHolder productSearchViewHolder, int position) {
        try {
            // Positions inside the result list always show a product, whatever displayState is;
            // only a status row past the results reaches the switch.
            if (position < inventorySearchModelList.size()) {
                // Rebuilds product models for all results on every bind, so the list passed below
                // reflects the current results and mappings.
                createProductsList(inventorySearchModelList);


                productSearchViewHolder.showItemDetails();
                final InventorySearchModel productSearchModel = inventorySearchModelList.get(position);

                String cin = productSearchModel.getCin();
                // Null when the product has no recorded inventory item.
                InventoryItemModel inventoryItemModel = cinToQuantityMapping.get(cin);
                productSearchViewHolder.bindToProductSearchModel(inventorySearchItemsProductModelList, productSearchModel, inventoryItemModel, position);
            } else {
                switch (displayState) {
                    case INVENTORY_SEARCH_DISPLAY:
                        productSearchViewHolder.showItemDetails();
                        break;
                    case INVENTORY_SEARCH_ENTER_MORE_CHARACTERS:
                        productSearchViewHolder.showPleaseTypeMoreCharactersMessage();
                        break;
                    case INVENTORY_SEARCH_LOAD_MORE_AVAILABLE:
                        productSearchViewHolder.showLoadMoreMessage();
                        break;
                    case INVENTORY_SEARCH_LOADING:
                        productSearchViewHolder.showLoading();
                        break;
                    case INVENTORY_SEARCH_NO_RESULTS:
                        productSearchViewHolder.showNoResultsMessage();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 5 results, LOADING or LOAD_MORE_AVAILABLE gives 6 rows, and position 5
        // falls past the list into the status branch of onBindViewHolder. ENTER_MORE_CHARACTERS
        // and NO_RESULTS give one row, and DISPLAY gives exactly 5.
        switch (displayState) {
            case INVENTORY_SEARCH_LOAD_MORE_AVAILABLE:
            case INVENTORY_SEARCH_LOADING:
                return inventorySearchModelList.size() + 1;

            case INVENTORY_SEARCH_ENTER_MORE_CHARACTERS:
            case INVENTORY_SEARCH_NO_RESULTS:
                return 1;

            case INVENTORY_SEARCH_DISPLAY:
                return inventorySearchModelList.size();
            default:
                return 0;
        }
    }

    public void setInventorySearchLoading() {
        try {
            displayState = INVENTORY_SEARCH_LOADING;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProductSearchEnterMoreCharacters() {
        try {
            // Clears the results so the single row falls through to the enter-more-characters
            // message in onBindViewHolder.
            inventorySearchModelList.clear();
            displayState = INVENTORY_SEARCH_ENTER_MORE_CHARACTERS;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInventorySearchDisplay() {
        try {
            displayState = INVENTORY_SEARCH_DISPLAY;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInventorySearchNoResults() {
        try {
            displayState = INVENTORY_SEARCH_NO_RESULTS;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInventorySearchLoadMoreAvailable() {
        try {
            displayState = INVENTORY_SEARCH_LOAD_MORE_AVAILABLE;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the results but keeps displayState; a state setter decides whether a status row
     * follows them.
     */
    public void setInventorySearchList(List<InventorySearchModel> inventorySearchModelList) {
        try {
            this.inventorySearchModelList.clear();
            if (inventorySearchModelList != null) {
                this.inventorySearchModelList.addAll(inventorySearchModelList);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the CIN map from scratch. Items with a null or empty CIN stay in the list but are
     * not mapped, and for duplicate CINs only the first item is mapped.
     */
    public void setInventoryItemList(List<InventoryItemModel> inventoryItemModelList) {
        try {
            this.inventoryItemModelList.clear();
            this.cinToQuantityMapping.clear();

            if (inventoryItemModelList != null) {
                this.inventoryItemModelList.addAll(inventoryItemModelList);
                for (InventoryItemModel inventoryItemModel : inventoryItemModelList) {
                    String cin = inventoryItemModel.getCin();
                    if (!TextUtils.isEmpty(cin)) {
                        if (this.cinToQuantityMapping.get(cin) == null) {
                            this.cinToQuantityMapping.put(cin, inventoryItemModel);
                        }
                    }
                }

            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setQuantityType(String qtyType) {
        this.qtyType = qtyType;
    }

    /**
     * Turns each result into display strings. Missing description and stock fields become Unknown,
     * other missing fields become N/A, and prices that are present get a leading dollar sign.
     * Example: an invoice cost of 12.50 becomes $12.50, and an empty retail price becomes N/A.
     */
    private void createProductsList(List<InventorySearchModel> inventorySearchModelList) {
        try {
            inventorySearchItemsProductModelList = new ArrayList<>();
            InventorySearchModel inventorySearchModel;
            InventoryItemsProductModel itemsProductModel;
            for (int i = 0; i < inventorySearchModelList.size(); i++) {
                inventorySearchModel = inventorySearchModelList.get(i);
                String description = inventorySearchModel.getDescription();
                if (description == null || description.isEmpty()) {
                    description = "Unknown";
                }

                String strength = inventorySearchModel.getStrength();
                if (strength == null || strength.isEmpty()) {
                    strength = "N/A";
                }

                String form = inventorySearchModel.getForm();
                if (form == null || form.isEmpty()) {
                    form = "N/A";
                }

                String invoiceCost = inventorySearchModel.getInvoiceCost();
                if (invoiceCost != null && !invoiceCost.isEmpty()) {
                    invoiceCost = "$" + invoiceCost;
                } else {
                    invoiceCost = "N/A";
                }

                String retailPrice = inventorySearchModel.getRetailPrice();
                if (retailPrice != null && !retailPrice.isEmpty()) {
                    retailPrice = "$" + retailPrice;
                } else {
                    retailPrice = "N/A";
                }

                String priceAsOf = inventorySearchModel.getCostLastChanged();
                if (priceAsOf == null || priceAsOf.isEmpty()) {
                    priceAsOf = "N/A";
                }

                String contract = inventorySearchModel.getContractAlias();
                if (contract == null || contract.isEmpty()) {
                    contract = "N/A";
                }

                String returnable = inventorySearchModel.getReturnable();
                if (returnable == null || returnable.isEmpty()) {
                    returnable = "N/A";
                }

                String unitPrice = inventorySearchModel.getUoiCost();
                if (unitPrice != null && !unitPrice.isEmpty()) {
                    unitPrice = "$" + unitPrice;
                } else {
                    unitPrice = "N/A";
                }

                String departmentCodeDescription = inventorySearchModel.getItemDescription();
                if (departmentCodeDescription == null || departmentCodeDescription.isEmpty()) {
                    departmentCodeDescription = "N/A";
                }

                String stockStatusAbbreviation = inventorySearchModel.getStockStatusAbbreviation();
                if (stockStatusAbbreviation == null || stockStatusAbbreviation.isEmpty()) {
                    stockStatusAbbreviation = "Unknown";
                }

                String stockStatus = inventorySearchModel.getStockStatus();
                if (stockStatus == null || stockStatus.isEmpty()) {
                    stockStatus = "Unknown";
                }

                // Results without a mapped item show a quantity of 0.0, and String.valueOf renders
                // a mapped quantity of 3 as 3.0.
                double quantity = 0.0;
                if (cinToQuantityMapping.get(inventorySearchModel.getCin()) != null) {
                    quantity = cinToQuantityMapping.get(inventorySearchModel.getCin()).getQuantity();
                    qtyType = cinToQuantityMapping.get(inventorySearchModel.getCin()).getQuantityType();
                }

                itemsProductModel = new InventoryItemsProductModel(inventorySearchModel.getCin(),
                        inventorySearchModel.getNdc(),
                        inventorySearchModel.getUpc(),
                        description,
                        strength,
                        form,
                        invoiceCost,
                        retailPrice,
                        priceAsOf,
                        contract,
                        returnable,
                        unitPrice,
                        departmentCodeDescription,
                        String.valueOf(quantity),
                        qtyType,
                        stockStatusAbbreviation,
                        stockStatus);

                // Models equal to one already in the list are skipped; Util.fillAndSet receives
                // the result index i, the model and the list.
                if (!inventorySearchItemsProductModelList.contains(itemsProductModel)) {
                    Util.fillAndSet(i, itemsProductModel, inventorySearchItemsProductModelList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
