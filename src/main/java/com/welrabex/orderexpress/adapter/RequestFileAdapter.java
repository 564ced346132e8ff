/*
 * Lists file paths in a RecyclerView, each row showing a directory and a readable file name, and
 * passes the tapped path to a RequestFileListener so an import can begin. Rows are bound from a
 * list of strings that the adapter shares with its caller and changes through add and clearFiles.
 * A sentinel entry, NO_FILES_FOUND, turns a row into a message that cannot be tapped. The context
 * used for message strings is replaced on attach and cleared on detach. RecyclerViewDecorator
 * supplies both the view type and the styling for each row.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.dialog.RequestFileDialogFragment;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RequestFileAdapter extends RecyclerView.Adapter<RequestFileAdapter.FileViewHolder> {

    /**
     * When a dataset entry equals this exact string, the row shows the "no files found" title and
     * message instead of a path.
     */
    public static final String NO_FILES_FOUND = "NoFilesFound";

    /**
     * The constructor stores the caller's list itself, so add and clearFiles change that same list
     * object.
     */
    private List<String> fileDataset;
    private RequestFileDialogFragment.RequestFileListener requestFileListener;
    /**
     * Replaced in onAttachedToRecyclerView and set to null on detach; onBindViewHolder reads
     * string resources from it only for the sentinel row.
     */
    Context context;
    RecyclerViewDecorator decorator;


    public RequestFileAdapter(Context context, RequestFileDialogFragment.RequestFileListener requestFileListener, List<String> fileDataset) {

        this.fileDataset = fileDataset;
        this.requestFileListener = requestFileListener;
        this.context = context;
        this.decorator = new RecyclerViewDecorator(context);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.file_list_item, parent, false);

        // The viewType passed here comes from getItemViewType, which asks the same decorator, so
        // the type and the styling stay in step.
        decorator.decorateView(view, viewType);

        return new FileViewHolder(view);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Once detached, the adapter no longer holds a context; onAttachedToRecyclerView sets it
        // again before further binding.
        context = null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        String absoluteFilePath = fileDataset.get(position);
        String fileName;
        String filePath;
        holder.itemView.setOnClickListener(holder);
        if (absoluteFilePath.equals(NO_FILES_FOUND)) {
            filePath = context.getResources().getString(R.string.file_import_no_files_found_title);
            fileName = context.getResources().getString(R.string.file_import_no_files_found_message);
            // A recycled holder later bound to a real path gets the holder set back as its
            // listener above, so those rows still respond to taps.
            holder.itemView.setOnClickListener(null);
        } else if (absoluteFilePath.contains("/")){
            // Adding one keeps the final slash with the directory: "/sdcard/Download/a.csv" gives
            // the path "/sdcard/Download/" and passes "a.csv" to getPrettyFileName.
            final int lastIndex = absoluteFilePath.lastIndexOf("/") + 1;
            filePath = absoluteFilePath.substring(0,lastIndex);
            fileName = getPrettyFileName(absoluteFilePath.substring(lastIndex));
        } else {
            // A bare name with no slash is shown under the root directory and is not prettified.
            filePath = "/";
            fileName = absoluteFilePath;
        }

        // The raw dataset string, not the prettified name, is what a tap passes to the listener.
        holder.setAbsoluteFilePath(absoluteFilePath);
        holder.fileNameView.setText(fileName);
        holder.filePathView.setText(filePath);
    }

    @Override
    public int getItemCount() {
        if (fileDataset != null)
            return fileDataset.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return decorator.getViewType(position);
    }

    public void add(String path) {
        fileDataset.add(path);
        // After the append the new row is the last index, so a list of three entries reports an
        // insert at position 3.
        notifyItemInserted(fileDataset.size() - 1);
    }

    public void clearFiles() {
        fileDataset.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces "%20" with spaces. If the result then splits into exactly four space-separated
     * parts and the third parses as year_month_day, the name becomes "Receiving" followed by the
     * weekday and month_day. If parsing fails, the decoded name is returned unchanged. Both
     * formats use the default locale, so the weekday name follows the device language.
     */
    String getPrettyFileName(String fileName) {
        String prettyFileName = fileName.replace("%20", " ");
        try {
            String[] parts = prettyFileName.split(" ");
            if (parts.length == 4) {
                SimpleDateFormat input = new SimpleDateFormat("yyyy_MM_dd");
                Date date = input.parse(parts[2]);
                SimpleDateFormat output = new SimpleDateFormat("EEEE M_dd");
                prettyFileName = String.format("Receiving %s", output.format(date));
            }
        } catch (ParseException parseException) {
            // do nothing
        }

        return prettyFileName;
    }


    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView fileNameView;
        private TextView filePathView;
        /**
         * Set on every bind; onClick hands this value to the listener.
         */
        private String absoluteFilePath;

        public TextView getFileNameView() {
            return fileNameView;
        }

        public void setFileNameView(TextView fileNameView) {
            this.fileNameView = fileNameView;
        }

        public TextView getFilePathView() {
            return filePathView;
        }

        public void setFilePathView(TextView filePathView) {
            this.filePathView = filePathView;
        }

        public String getAbsoluteFilePath() {
            return absoluteFilePath;
        }

        public void setAbsoluteFilePath(String absoluteFilePath) {
            this.absoluteFilePath = absoluteFilePath;
        }

        public FileViewHolder(View view) {
            super(view);

            // onBindViewHolder sets this listener again on each bind and clears it for the
            // sentinel row.
            view.setOnClickListener(this);

            setFileNameView((TextView) view.findViewById(R.id.file_name_view));
            setFilePathView((TextView) view.findViewById(R.id.file_path_view));
        }

        @Override
        public void onClick(View view) {
            requestFileListener.beginImportFileProcess(absoluteFilePath);
        }
    }


}
