package com.valrinex.android.files.internal.di.module;

import com.google.firebase.perf.FirebasePerformance;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Class to group Firebase Performance Monitoring trace values. Those constants should appear on Firebase Console Performance section.
 */
@dagger.Module
public class PerformanceModule {

    /**
     * As a Singleton binding, the component keeps the FirebasePerformance instance it first gets.
     */
    @Provides
    @Singleton
    protected FirebasePerformance providePerformance() {
        // FirebasePerformance.getInstance() needs a Firebase app to be initialized before this
        // binding is first resolved.
        return FirebasePerformance.getInstance();
    }

    /**
     * Names for custom traces. Renaming one begins a new series in the console, and earlier data
     * stays under the old name.
     */
    public interface CustomTrace {

        // preparation of package, includes creation, upload of files info etc.
        String TRANSFER_PREPARATION = "transfer_preparation";

        // transfer process
        String TRANSFER_FASP = "transfer_fasp";

        // creating package in CMC (on Composer2.0-Dropbox)
        String PACKAGE_COMPOSE_DROPBOX = "package_compose_dropbox";

        // requesting urltoken from CMC before transfer preparations
        String PACKAGE_COMPOSE_URLTOKEN = "package_compose_urltoken";

        // package downloading from CMC only for DetailsBox (between db record begin/commit (transaction scope) and http request)
        String PACKAGE_DETAILS_DB = "package_details_db";

        // get contacts from api-auth
        String PACKAGE_COMPOSE_GET_CONTACTS = "package_compose_get_contacts";
    }

    /**
     * Counter names for increments on traces. They are matched as exact strings, so a changed
     * value splits the data the way a renamed trace does.
     */
    public interface Counter {
        String NETWORK_TYPE_WIFI = "network_type_wifi";

        String NETWORK_TYPE_CELLULAR = "network_type_cellular";

        String TRANSFER_DIRECTION_UPLOAD = "transfer_direction_upload";

        String TRANSFER_DIRECTION_DOWNLOAD = "transfer_direction_download";

        /**
         * The two data-length counters are set apart by direction, so uploads and downloads are
         * never summed into one counter.
         */
        String TRANSFER_UPLOAD_DATA_LENGTH = "transfer_upload_data_length";

        String TRANSFER_DOWNLOAD_DATA_LENGTH = "transfer_download_data_length";

        String TRANSFER_FILES_COUNT = "transfer_files_count";

        /**
         * Succeeded, failed and canceled are separate counters, which lets each outcome be counted
         * on its own.
         */
        String TRANSFER_SUCCEEDED = "transfer_succeeded";

        String TRANSFER_FAILED = "transfer_failed";

        String TRANSFER_CANCELED = "transfer_canceled";

        String METADATA_COUNT = "metadata_count";
    }

}
