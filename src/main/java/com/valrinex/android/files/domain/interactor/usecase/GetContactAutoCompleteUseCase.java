/*
 * Offers contact suggestions while the user types. Query text pushed into a shared PublishSubject
 * is debounced, stamped with the current time and sent down two branches: one asks
 * ContactRepository for network matches, the other reads email rows from the device's contacts
 * provider. Each branch drops a result whose stamp is not newer than the last one it let through,
 * and zip pairs the two branches' results by position. The combiner appends phone contacts whose
 * email is not yet present and sorts the merged list by name.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.ContactAutocompleteApiEntityToContactTransformer;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;
import org.threeten.bp.Instant;

public class GetContactAutoCompleteUseCase extends ObservableUseCase<List<Contact>, GetContactAutoCompleteUseCase.Params> {
    private final Scheduler executionScheduler;
    private final Context context;
    private final ContactRepository contactRepository;
    private final FirebasePerformance firebasePerformance;

    private final Subject<String> contactAutoCompleteSubject;
    private final ContactAutocompleteApiEntityToContactTransformer contactAutocompleteApiEntityToContactTransformer;
    /**
     * Column order matters: getPhoneContacts reads the email value at index 1.
     */
    private final String[] phoneContactsProjection;

    @Inject
    public GetContactAutoCompleteUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                         @Named("scheduler.main_thread") Scheduler observingScheduler,
                                         Context context,
                                         ContactRepository contactRepository,
                                         FirebasePerformance firebasePerformance,
                                         FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.executionScheduler = executionScheduler;
        this.context = context;
        this.contactRepository = contactRepository;
        this.firebasePerformance = firebasePerformance;

        // A PublishSubject keeps nothing, so only queries pushed after the stream from build is
        // subscribed reach it.
        contactAutoCompleteSubject = PublishSubject.create();
        contactAutocompleteApiEntityToContactTransformer = new ContactAutocompleteApiEntityToContactTransformer(filesUrlFactory);
        phoneContactsProjection = new String[]{
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Phone.MIMETYPE,
        };
    }

    @Override
    protected Observable<List<Contact>> build(GetContactAutoCompleteUseCase.Params params) {
        // Created per build call, so each built stream keeps its own last-accepted time; starting
        // at zero lets the first result of each branch through.
        final AtomicLong netLastTimestamp = new AtomicLong();
        final AtomicLong phoneLastTimestamp = new AtomicLong();
        // debounce lets a query through only after 300 ms with no newer one, so a, ab, abc typed
        // 100 ms apart emit just abc, 300 ms after the last key. Each branch subscribes to
        // debounced separately and gets its own timer and Instant.now() stamp.
        Observable<Pair<Instant, String>> debounced = contactAutoCompleteSubject.debounce(300, TimeUnit.MILLISECONDS).map(query -> Pair.with(Instant.now(), query));
        // The network branch uses concatMap, so requests run one at a time in query order, while
        // the phone branch uses flatMapMaybe and may have several lookups in flight. zip emits
        // only when both branches have produced their next item. A network failure goes to
        // PassThroughResolution and is replaced by an empty list, so the stream goes on; the phone
        // branch has no such fallback, so an error there ends the zipped stream.
        return Observable.zip(

                debounced.concatMap(mapData -> getNetContacts(mapData.getValue1(),
                        params.workspaceId,
                        params.externalSendingPackageAllowed,
                        params.collaborationWithEmailsAllowed,
                        params.collaborationWhiteListEnabled)
                        //drop results of queries older than the last one let through
                        .filter(entities -> {
                            // The lock makes reading, comparing and storing the time one step, so
                            // two results cannot both pass against the same old value. The test is
                            // strict: if the result stamped 1300 passes first, a later one stamped
                            // 1000 is dropped, and so is an equal stamp. A dropped result leaves
                            // the Maybe empty, so the branch emits nothing for that query.
                            synchronized (netLastTimestamp) {
                                long timestampMilli = mapData.getValue0().toEpochMilli();
                                if (netLastTimestamp.get() < timestampMilli) {
                                    netLastTimestamp.set(timestampMilli);
                                    return true;
                                }
                                return false;
                            }
                        })
                        .map(contactAutocompleteApiEntityToContactTransformer::transform)
                        .doOnError(throwable -> new PassThroughResolution(null).resolve(throwable))
                        //todo if need show error - if error, show no net results
                        .onErrorResumeNext(Maybe.just(new ArrayList<Contact>()))
                        .toObservable()
                )
                        .subscribeOn(executionScheduler),
                debounced.flatMapMaybe(mapData -> getPhoneContacts(mapData.getValue1(), params.phoneContactsAllowed)
                        .filter(contacts -> {
                            // Same stale-result rule with its own time, since results here can
                            // arrive out of query order.
                            synchronized (phoneLastTimestamp) {
                                long timestampMilli = mapData.getValue0().toEpochMilli();
                                if (phoneLastTimestamp.get() < timestampMilli) {
                                    phoneLastTimestamp.set(timestampMilli);
                                    return true;
                                }
                                return false;
                            }
                        })
                        .doOnError(throwable -> new PassThroughResolution(null).resolve(throwable))
                )
                        .subscribeOn(executionScheduler)
                ,
                (netContacts, phoneContacts) -> {
                    // Seeds the seen-email set with network USER contacts only; other network
                    // types stay in the list but never block a phone contact.
                    HashSet<String> emailSet = new HashSet<>();
                    for (Contact contact : netContacts) {
                        if (contact.type() == Contact.Type.USER) {
                            emailSet.add(contact.user().email());
                        }
                    }
                    // A phone contact is appended only if it is a USER whose email is unseen, and
                    // its email then joins the set, so repeats within the phone results drop too:
                    // network [a@x] with phone [a@x, b@y, b@y] gains one b@y.
                    for (Contact phoneContact : phoneContacts) {
                        if (phoneContact.type() == Contact.Type.USER) {
                            if (!emailSet.contains(phoneContact.user().email())) {
                                emailSet.add(phoneContact.user().email());
                                netContacts.add(phoneContact);
                            }
                        }
                    }

                    // The merged list is the network result list itself, changed in place and then
                    // sorted by name.
                    Collections.sort(netContacts, (lhs, rhs) -> lhs.name().compareTo(rhs.name()));
                    return netContacts;
                });
    }


    /**
     * Callers push query text here with onNext; each value starts a search once debounce lets it
     * through.
     */
    public Subject<String> getContactAutoCompleteSubject() {
        return contactAutoCompleteSubject;
    }

    private Single<List<ContactAutocompleteApiEntity>> getNetContacts(String query,
                                                                      String workspaceId,
                                                                      boolean externalSendingPackageAllowed,
                                                                      boolean collaborationWithEmailsAllowed,
                                                                      boolean collaborationWhiteListEnabled) {
        // A trace is created on every call but starts only when the repository Single is
        // subscribed, and stops on success, error or disposal. An empty query returns an empty
        // list without touching the repository, so that trace never starts.
        Trace trace = firebasePerformance.newTrace("package_compose_get_contacts");

        if (TextUtils.isEmpty(query)) {
            return Single.just(new ArrayList<>());
        }

        return contactRepository.getNetContactAutocomplete(workspaceId,
                externalSendingPackageAllowed,
                collaborationWithEmailsAllowed,
                collaborationWhiteListEnabled,
                query)
                .doOnSubscribe(disposable -> trace.start())
                .doFinally(trace::stop)
                ;
    }

    /**
     * The flag and the permission are checked when this is called, while the contacts query runs
     * later inside fromCallable on the subscribing thread.
     */
    private Single<List<Contact>> getPhoneContacts(String query, boolean phoneContactsAllowed) {

        if (!phoneContactsAllowed) {
            return Single.just(new ArrayList<>());
        }

        // Before API 23 the permission is granted at install, so only newer versions check at
        // runtime; without it this branch yields an empty list instead of failing.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return Single.just(new ArrayList<>());
            }
        }

        return Single.fromCallable(() -> {
            List<Contact> result = new ArrayList<>();
            ContentResolver cr = context.getContentResolver();
            Cursor cur = null;
            try {
                // Rows are limited to the email MIME type and must contain the query in the email
                // or the display name. The query goes in as selection arguments, yet % and _ typed
                // by the user still act as LIKE wildcards, and an empty query becomes %% and
                // matches every email row.
                String selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "' AND ("
                        + ContactsContract.CommonDataKinds.Email.DATA + " LIKE ? OR "
                        + ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?)";
                cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        phoneContactsProjection,
                        selection,
                        new String[]{"%" + query + "%", "%" + query + "%"},
                        null);

                // Each matching row becomes one external contact built from its email, so a person
                // with two addresses yields two contacts.
                while (cur.moveToNext()) {
                    String data = cur.getString(cur.getColumnIndex(phoneContactsProjection[1]));
                    Contact contact = Contact.createExternalContact(null, data);
                    result.add(contact);
                }
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
            return result;
        });
    }

    /**
     * Read by build: workspaceId and the three collaboration flags go to the repository, and
     * phoneContactsAllowed gates the device search.
     */
    public static final class Params {
        private final String workspaceId;
        private final boolean externalSendingPackageAllowed;
        private final boolean collaborationWithEmailsAllowed;
        private final boolean collaborationWhiteListEnabled;
        private final boolean phoneContactsAllowed;

        public Params(@NonNull String workspaceId,
                      boolean isExternalSendingPackageAllowed,
                      boolean isCollaborationWithEmailsAllowed,
                      boolean isCollaborationWhiteListEnabled,
                      boolean phoneContactsAllowed) {
            this.workspaceId = workspaceId;
            this.externalSendingPackageAllowed = isExternalSendingPackageAllowed;
            this.collaborationWithEmailsAllowed = isCollaborationWithEmailsAllowed;
            this.collaborationWhiteListEnabled = isCollaborationWhiteListEnabled;
            this.phoneContactsAllowed = phoneContactsAllowed;
        }

    }
}
