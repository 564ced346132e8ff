/*
 * Finds importable text files on storage, reads files or content URIs into a single string, and
 * writes export files into one folder under the external storage root. The constructor fixes that
 * folder's path once. writeFile creates the folder on demand, and fileExistsInExportFolder,
 * getExportFile and getExportPath all resolve names against it. Both read paths go through
 * readFromBufferedReaderAndClose, which joins the lines and closes the reader. The static media
 * scanner helpers do not use the folder and can be called after a write so the file gets indexed
 * by the media scanner.
 */
package com.welrabex.orderexpress.common;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class FileManager {

    /**
     * Export folder path, set only in the constructor; the folder itself may not exist until
     * writeFile creates it.
     */
    File exportFolder;

    public FileManager(String directoryName) {
        try {
            // Only builds the path; nothing on disk is created or checked here.
            exportFolder = new File(Environment.getExternalStorageDirectory() + File.separator + directoryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects every .cah or .txt file under the given directory, recursively, and returns their
     * absolute paths with the newest first.
     */
    public List<String> findFiles(String startingDirectoryName) {
        File file = new File(startingDirectoryName);
        List<File> files = walkDirectoryForFiles(file);
        // Sorts by lastModified in descending order because rhs is compared to lhs: files modified
        // at 200 and 100 come out as 200, then 100.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
            }
        });
        List<String> filePaths = new ArrayList<String>();
        if (files != null) {
            for (File file1 : files) {
                filePaths.add(file1.getAbsolutePath());
            }
        }

        return filePaths;
    }

    /**
     * Collects depth-first, so a directory's matching files come before those of its
     * subdirectories; findFiles re-sorts the result afterwards.
     */
    private List<File> walkDirectoryForFiles(File file) {
        List<File> files = new ArrayList<File>();

        File[] fileList = file.listFiles(new ImportFileFilter());
        // listFiles gives null when the path is not a readable directory, so such a path simply
        // contributes nothing.
        if (fileList != null) {
            for (File f : fileList) {
                files.add(f);
            }
        }

        File[] directoryList = file.listFiles(new DirectoryFilter());
        if (directoryList != null) {
            for (File f : directoryList) {
                files.addAll(walkDirectoryForFiles(f));
            }
        }

        return files;
    }

    private class ImportFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            String name = file.getName().toLowerCase();
            // The extension match ignores case, so "ORDER.TXT" is accepted.
            return name.endsWith(".cah") || name.endsWith(".txt");
        }
    }

    private class DirectoryFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            // A directory whose full path contains "export_order", in any case, is skipped
            // together with everything below it.
            return file.isDirectory() && !file.getAbsolutePath().toLowerCase().contains("export_order");
        }
    }

    public String readFile(String selectedFilePath) throws IOException {
        // readFromBufferedReaderAndClose closes this reader.
        BufferedReader bufferedReader = new BufferedReader(new FileReader(selectedFilePath));
        return readFromBufferedReaderAndClose(bufferedReader);
    }

    public String readStringFromUri(Context context, Uri uri) throws IOException {
        // The content resolver may return null, and that case yields null rather than an
        // exception.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            // Unable to read the data
            return null;
        } else {
            InputStreamReader streamReader = new InputStreamReader(stream);
            BufferedReader buffReader = new BufferedReader(streamReader);
            return readFromBufferedReaderAndClose(buffReader);
        }
    }

    /**
     * Joins lines with "\n" and adds no trailing newline, since readLine strips line endings:
     * "a\r\nb\n" becomes "a\nb". An exception while reading is printed and the text read so far is
     * returned. An empty source gives "".
     */
    protected String readFromBufferedReaderAndClose(BufferedReader bufferedReader) throws IOException {
        String line;
        StringBuilder fullData = new StringBuilder();
        String previousLine = null;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                if (previousLine != null) {
                    fullData.append("\n");
                }
                fullData.append(line);
                previousLine = line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed here, so callers never close it themselves; a failure to close
            // propagates as IOException.
            bufferedReader.close();
        }

        String returnData = fullData.toString();
        return returnData;
    }

    public boolean fileExistsInExportFolder(String fileName) {
        File fi = new File(exportFolder.getPath() + File.separator + fileName);
        fi.exists();
        // Resolves the name relative to the export folder and reports whether that file exists.
        fi = new File(exportFolder, fileName);
        return fi.exists();
    }

    /**
     * Writes fileData to fileName inside the export folder, replacing any file of that name, and
     * returns its absolute path. Returns null when the folder is missing and cannot be created.
     * Write errors are logged, not thrown.
     */
    public String writeFile(String fileData, String fileName) {
        boolean mkdirStatus = exportFolder.exists();
        if (!mkdirStatus) {
            // mkdir creates only the last path element, so this succeeds only if the parent
            // directory already exists.
            mkdirStatus = exportFolder.mkdir();
        }


        FileWriter fileWriter = null;
        File myFile = null;
        try {
            if (mkdirStatus) {
                myFile = new File(exportFolder, fileName);
                // overwrites any existing file with the same name
                fileWriter = new FileWriter(myFile, false);
                fileWriter.write(fileData);
            } else {
                // Routed through the catch below so a folder failure is logged like any write
                // error, with myFile left null.
                throw new IOException("Error while creating export folder");
            }
        } catch (IOException e) {
            Log.e(getClass().getName(), e.getMessage());
        } finally {
            if (fileWriter != null) {
                closeWriter(fileWriter);
            }
        }

        // myFile is set as soon as the folder is available, so a path is returned even when the
        // write itself was logged as failed.
        if (myFile != null) {
            return myFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Notifies the MediaScanner of file updates.
     *
     * @param context a reference to the relevant activity context.
     * @param fileName the name of the file that has been added or modified.
     */
    public static void notifyMediaScannerOfFileUpdate(Context context, String fileName) {
        try {
            // Does nothing for a null context or an empty file name; the scan runs against the
            // application context.
            if (context != null && !TextUtils.isEmpty(fileName)) {
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{fileName}, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @see #notifyMediaScannerOfFileUpdate(Context, String)
     */
    public static void notifyMediaScannerOfFileUpdate(Context context, String[] fileNames) {
        // Empty names are dropped before the scan, and a null array does nothing.
        try {
            if (fileNames != null) {
                List<String> list = new LinkedList<String>();
                for (String fileName : fileNames) {
                    if (!TextUtils.isEmpty(fileName)) {
                        list.add(fileName);
                    }
                }
                MediaScannerConnection.scanFile(
                        context.getApplicationContext(), list.toArray(new String[list.size()]), null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure to close is logged and swallowed, so the caller's result does not change.
     */
    private void closeWriter(FileWriter writer) {
        try {
            writer.close();
        } catch (IOException e) {
            Log.e(getClass().getName(), e.getMessage());
            e.printStackTrace();
        }
    }

    public File getExportPath() {
        return exportFolder;
    }

    public File getExportFile(final String file) {
        // Returns null when the file does not exist, otherwise a File for it inside the export
        // folder.
        if (!fileExistsInExportFolder(file)) {
            return null;
        }
        File fileDirectory = getExportPath();
        File fileObject = new File(fileDirectory, file);
        return fileObject;
    }

}
