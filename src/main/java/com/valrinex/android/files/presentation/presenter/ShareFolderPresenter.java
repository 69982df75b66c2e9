/*
 * Drives a screen for editing who can access a folder. LoadShareFolderUseCase supplies the
 * workspace, node, file and existing permission rows. The user picks contacts as chips, which
 * become new recipients, and can edit or remove rows; each change is recorded in added, edited or
 * removed lists that SaveFolderPermissionsUseCase receives on save. All recipient lists are parked
 * in a static map keyed by a per-screen UUID held in the saved-instance Bundle, so a recreated
 * presenter gets them back in onCreate, which must run before init. Autocomplete starts only once
 * the workspace is loaded and the read-contacts question is settled, whichever happens last.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetContactAutoCompleteUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ExitViewUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Permission;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.view.ShareFolderView;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.inject.Inject;

import org.javatuples.Pair;

import timber.log.Timber;

public class ShareFolderPresenter extends BaseMainPresenter<ShareFolderView> {
    /**
     * Bundle key for the UUID that picks this screen's entry in shareRecipientMap when the
     * presenter is recreated.
     */
    private final static String SIS_UUID = "SIS_UUID";

    /**
     * Bundle keys for the BitSet masks of the two chip access levels; each is written only when
     * its level is non-null, so either may be absent on restore.
     */
    private final static String SIS_CHIP_CONTACT_CUSTOM_ACCESS_LEVELS_BITSET = "SIS_CHIP_CONTACT_CUSTOM_ACCESS_LEVELS_BITSET";
    private final static String SIS_CHIP_CONTACT_ACCESS_LEVELS_BITSET = "SIS_CHIP_CONTACT_ACCESS_LEVELS_BITSET";

    private final SaveFolderPermissionsUseCase saveFolderPermissionsUseCase;
    private final GetContactAutoCompleteUseCase autoCompleteContactUseCase;
    private final LoadShareFolderUseCase loadShareFolderUseCase;

    /**
     * Taken once from the autocomplete use case; every query pushed through onNext feeds the
     * search that setupAutocomplete subscribes to.
     */
    private final Subject<String> autoCompleteContactSubject;
    private final ApplicationPreferencesManager applicationPreferencesManager;

    /**
     * Becomes true once the read-contacts question needs no answer; LoadShareFolderSubscriber
     * checks it before starting autocomplete.
     */
    private boolean hasAskedReadPhoneContacts = false;

    private Afile folder;
    private Node node;
    /**
     * Its collaboration flags go into the autocomplete parameters, and a non-null value tells
     * onReadContactsDialogContinue that autocomplete can start now.
     */
    private Workspace workspace;

    private String currentWorkspaceId;
    private String nodeId;
    private String fileId;
    private UUID uuid;

    /**
     * Last search text, replayed by setupAutocomplete so text typed before autocomplete started
     * still gets results.
     */
    private String query;
    /**
     * Only stored, saved and returned here; the levels applied to new recipients come from
     * chipContactAccessLevels.
     */
    private AccessLevels chipContactCustomAccessLevels;
    /**
     * Access levels copied into the permission of every recipient built from a chip; null if never
     * set or restored.
     */
    private AccessLevels chipContactAccessLevels;
    /**
     * Rows shown in the list. Null means the load result has not arrived yet: init then shows
     * loading, and LoadShareFolderSubscriber fills it only while it is still null, so a restored
     * list is never overwritten.
     */
    private List<ShareRecipient> shareRecipientList;
    /**
     * Pending changes by kind: recipients to add, existing permissions whose levels changed or
     * that were re-added, and existing permissions to remove; save turns them into the three
     * parameter lists.
     */
    private List<ShareRecipient> newContactList;
    private List<ShareRecipient> deletedContactList;
    private List<ShareRecipient> modifiedContactList;
    /**
     * Contacts picked in the chip field but not yet turned into recipients.
     */
    private List<Contact> chipContactList;

    /**
     * Static, so shared by every instance in the process and kept past the presenter's life; an
     * entry is removed only by cleanRecipients.
     */
    private static Map<UUID, ShareRecipientMapEntry> shareRecipientMap;

    @Inject
    public ShareFolderPresenter(GetContactAutoCompleteUseCase autoCompleteContactUseCase,
                                LoadShareFolderUseCase loadShareFolderUseCase,
                                SaveFolderPermissionsUseCase saveFolderPermissionsUseCase,
                                ApplicationPreferencesManager applicationPreferencesManager) {
        this.autoCompleteContactUseCase = autoCompleteContactUseCase;
        // The subject is fetched once here; searchForContact pushes into this same subject for the
        // presenter's whole life.
        this.autoCompleteContactSubject = autoCompleteContactUseCase.getContactAutoCompleteSubject();
        this.loadShareFolderUseCase = loadShareFolderUseCase;
        this.saveFolderPermissionsUseCase = saveFolderPermissionsUseCase;
        this.applicationPreferencesManager = applicationPreferencesManager;
    }

    /*===================================== Lifecycle =================================================*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh screen gets a new UUID; a restored one reuses the saved UUID so
        // restoreOrInitRecipients finds the entry onSaveInstanceState stored.
        if (savedInstanceState == null) {
            uuid = UUID.randomUUID();
        } else {
            uuid = (UUID) savedInstanceState.getSerializable(SIS_UUID);
            BitSet customMask = (BitSet) savedInstanceState.getSerializable(SIS_CHIP_CONTACT_CUSTOM_ACCESS_LEVELS_BITSET);

            if (customMask != null) {
                this.chipContactCustomAccessLevels = new AccessLevels(customMask);
            }
            BitSet mask = (BitSet) savedInstanceState.getSerializable(SIS_CHIP_CONTACT_ACCESS_LEVELS_BITSET);
            if (mask != null) {
                this.chipContactAccessLevels = new AccessLevels(mask);
            }
        }

        // Must follow the uuid assignment, since the map lookup uses it.
        restoreOrInitRecipients();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SIS_UUID, uuid);

        if (this.chipContactCustomAccessLevels != null) {
            outState.putSerializable(SIS_CHIP_CONTACT_CUSTOM_ACCESS_LEVELS_BITSET, this.chipContactCustomAccessLevels.getMask());
        }

        if (this.chipContactAccessLevels != null) {
            outState.putSerializable(SIS_CHIP_CONTACT_ACCESS_LEVELS_BITSET, this.chipContactAccessLevels.getMask());
        }

        // Parks the current list references in the static map so the next onCreate with this UUID
        // picks them up.
        saveRecipients();
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Disposing all three use cases stops any running load, save or autocomplete when the view
        // goes away.
        autoCompleteContactUseCase.dispose();
        loadShareFolderUseCase.dispose();
        saveFolderPermissionsUseCase.dispose();
    }

    public void init(String currentWorkspaceId, String nodeId, String fileId) {

        this.currentWorkspaceId = currentWorkspaceId;
        this.nodeId = nodeId;
        this.fileId = fileId;

        // A false ask-read-contacts preference shows the dialog; onReadContactsDialogContinue then
        // sets it true, so later visits skip straight to marking the question answered.
        if (!askReadContacts()) {
            view.showAllowPhoneContactsDialog();
        } else {
            hasAskedReadPhoneContacts = true;
        }

        // The load runs on every init, even after a restore; its onNext leaves a restored
        // shareRecipientList alone but still refreshes workspace, node and folder.
        LoadShareFolderSubscriber loadShareFolderSubscriber = new LoadShareFolderSubscriber(new LoadShareFolderResolution(view.getViewContext(), getBaseResolver()));
        loadShareFolderUseCase.execute(loadShareFolderSubscriber, new LoadShareFolderUseCase.Params(this.currentWorkspaceId, this.nodeId, this.fileId));
        // A restored list can be shown at once; otherwise the loading state stays until the load
        // result renders the rows.
        if (shareRecipientList != null) {
            view.renderShareContactList(getPermissionAndContactList());
        } else {
            view.showLoading();
        }
    }

    public void cleanData() {
        Timber.i("cleanData called");
        cleanRecipients();
    }

    public void onReadContactsDialogContinue(boolean dontAskAgain) {
        // Allow-phone-contacts never goes from true back to false here: it stays true if already
        // true, else becomes dontAskAgain. Example: stored false and dontAskAgain true gives true.
        applicationPreferencesManager.setAllowPhoneContacts(allowPhoneContacts() || dontAskAgain);
        applicationPreferencesManager.setAskReadContacts(true);

        hasAskedReadPhoneContacts = true;
        // With no workspace yet, LoadShareFolderSubscriber starts autocomplete later, because
        // hasAskedReadPhoneContacts is now true.
        if (workspace != null) {
            setupAutocomplete();
        }
    }

    public void saveFolderPermissions() {
        SaveFolderPermissionsSubscriber saveFolderPermissionsSubscriber = new SaveFolderPermissionsSubscriber(new SaveFolderPermissionsResolution(view.getViewContext(), getBaseResolver()));
        // The three change lists are built from the current state at call time; the subscriber
        // shows progress on start and exits the view on success.
        saveFolderPermissionsUseCase.execute(saveFolderPermissionsSubscriber, new SaveFolderPermissionsUseCase.Params(currentWorkspaceId, nodeId, fileId, getPermissionAddedList(), getPermissionEditedList(), getPermissionRemovedList()));
    }

    public boolean hasChanges() {
        // Pending chips count as changes even before they are added as recipients. The change
        // lists must be non-null, so this relies on onCreate having run and cleanData not having
        // run since.
        return hasRecipientsInChipLayout() || newContactList.size() > 0 || modifiedContactList.size() > 0 || deletedContactList.size() > 0;
    }

    public boolean hasRecipientsInChipLayout() {
        return (chipContactList != null && chipContactList.size() > 0);
    }

    public boolean enableSave() {
        return hasChanges();
    }

    /**
     * Keeps the query so setupAutocomplete can replay it if autocomplete starts later.
     */
    public void searchForContact(String query) {
        this.query = query;
        autoCompleteContactSubject.onNext(query);
    }

    public void removeChipContactAtPosition(int position) {
        // Position must be a valid index of a non-null chip list.
        chipContactList.remove(position);
    }

    public boolean addContact(Contact contact) {
        if (chipContactList == null) {
            chipContactList = new ArrayList<>();
        }
        // Duplicates by Contact.equals, either among the chips or among the shown rows, are
        // rejected with false.
        if (!chipContactList.contains(contact) && !shareRecipientListContainsContact(contact)) {
            chipContactList.add(contact);
            return true;
        }
        return false;
    }

    public boolean addExternalContact(String email) {
        // Without a bound view the email is refused and nothing is created.
        if (view == null) return false;

        if (chipContactList == null) {
            chipContactList = new ArrayList<>();
        }
        Contact contact = Contact.createExternalContact(email);
        boolean isInInternalList = chipContactList.contains(contact);
        if (!isInInternalList) {
            // a user chip with the same email counts as a duplicate
            for (Contact c : chipContactList) {
                if (c.type() == Contact.Type.USER && contact.user().email().equals(c.user().email())) {
                    isInInternalList = true;
                    break;
                }
            }
        }

        // The row list is checked only when the chips had no match; that check also matches user
        // rows by email.
        boolean isInExternalList = isInInternalList ? true : shareRecipientListContainsExternalContact(contact);
        if (!isInExternalList) {
            chipContactList.add(contact);
            return true;
        }
        return false;
    }

    public Contact getChipContact(int position) {
        // Positions at or past the end give null; the position must not be negative.
        return chipContactList != null && position < chipContactList.size() ? chipContactList.get(position) : null;
    }

    public boolean hasChipContacts() {
        return chipContactList != null && chipContactList.size() > 0;
    }

    public void onAddShareRecipientsClicked() {
        // Adds every chip at once and shows a single toast if any of them was already a row.
        boolean duplicatesExist = addShareRecipientsInternal();
        if (duplicatesExist) {
            view.showToast(view.getResourceString(R.string.duplicate_share_folder_contacts));
        }
        view.setSaveButtonEnabled();
    }

    public void onSaveAllChanges() {
        // Pending chips are merged first so they are part of the save; any duplicates are dropped
        // here without a toast.
        addShareRecipientsInternal();
        saveFolderPermissions();
    }

    private boolean addShareRecipientsInternal() {
        boolean duplicatesExist = false;
        // Before the load result arrives nothing is added and the chips stay in place.
        if (shareRecipientList == null) {
            return duplicatesExist;
        }
        for (Contact contact : chipContactList) {
            ShareRecipient shareRecipient;
            // Temporary local id from a random int, such as -42 giving "-42"; it becomes the
            // permission id, and the accessId too when the contact has no id.
            String id = Integer.toString((new Random()).nextInt());
            // USER contacts get USER access and every other contact type gets GROUP; access levels
            // are the chip levels, which may still be null.
            Permission permission = Permission.builder().id(id).accessId(contact.id() != null ? contact.id() : id).fileId(fileId).accessType(contact.type() == Contact.Type.USER ? Permission.AccessType.USER : Permission.AccessType.GROUP).inherited(false).accessLevels(chipContactAccessLevels).build();
            shareRecipient = new ShareRecipient(contact, permission, Tag.NEW);
            // contains uses ShareRecipient.equals, which compares only the contact, so an existing
            // row for the same contact counts as a duplicate whatever its permission.
            if (shareRecipientList.contains(shareRecipient)) {
                duplicatesExist = true;
            } else {
                // Re-adding a contact removed earlier in this session becomes an edit of its
                // server permission instead of a new one, keeping the server id and taking it out
                // of the removed list.
                if (deletedContactList.contains(shareRecipient)) {
                    // we use reference to retrieve the id that was previously given by the server
                    ShareRecipient sr = deletedContactList.get(deletedContactList.indexOf(shareRecipient));
                    shareRecipient.setTag(Tag.MODIFIED);
                    // we set the same id as the previous shareRecipient
                    shareRecipient.setPermission(shareRecipient.permission.toBuilder().id(sr.permission.id()).build());
                    deletedContactList.remove(sr);
                    modifiedContactList.add(shareRecipient);
                } else {
                    newContactList.add(shareRecipient);
                }

                // New rows go to the top, and the list is re-rendered after each one is added.
                shareRecipientList.add(0, shareRecipient);
                view.renderShareContactList(getPermissionAndContactList());
            }
        }

        // Chips are cleared even when some were skipped as duplicates.
        chipContactList = new ArrayList<>();
        view.removeAllChips();
        return duplicatesExist;
    }

    public void removeShareContact(int position) {
        // Out-of-range positions change nothing, but the save button state is refreshed anyway.
        if (position >= 0 && position < shareRecipientList.size()) {
            ShareRecipient shareRecipient = shareRecipientList.get(position);
            shareRecipient.setTag(Tag.DELETED);
            shareRecipientList.remove(position);
            // A recipient added this session was never on the server, so it is simply dropped; an
            // edited or untouched existing one goes to the removed list. Matching uses
            // contact-only equality.
            if (newContactList.contains(shareRecipient)) {
                newContactList.remove(shareRecipient);
            } else if (modifiedContactList.contains(shareRecipient)) {

                modifiedContactList.remove(shareRecipient);
                deletedContactList.add(shareRecipient);
            } else {
                deletedContactList.add(shareRecipient);
            }
            view.renderShareContactList(getPermissionAndContactList());
        }
        view.setSaveButtonEnabled();
    }

    public void setAccessLevelsForChipContacts(AccessLevels chipContactAccessLevels) {
        this.chipContactAccessLevels = chipContactAccessLevels;
    }

    public void setCustomAccessLevelsForChipContacts(AccessLevels chipContactCustomAccessLevels) {
        this.chipContactCustomAccessLevels = chipContactCustomAccessLevels;
    }

    public AccessLevels getChipContactCustomAccessLevels() {
        return this.chipContactCustomAccessLevels;
    }

    public AccessLevels getRowAccessLevels(int position) {
        // Null when nothing is loaded, the list is empty, or the position is out of range.
        if (shareRecipientList != null && shareRecipientList.size() != 0 && position >= 0 && position < shareRecipientList.size()) {
            return shareRecipientList.get(position).permission.accessLevels();
        } else {
            return null;
        }
    }

    public void setAccessLevelsForRow(AccessLevels accessLevels, int position, boolean custom) {
        // Position must be a valid row index; it is not checked here.
        ShareRecipient shareRecipient = shareRecipientList.get(position);
        // A new Permission replaces the old one on the same ShareRecipient object, so a recipient
        // already held in a change list carries the new levels with no further bookkeeping.
        shareRecipient.setPermission(shareRecipient.permission.toBuilder().accessLevels(accessLevels).build());
        // Only an untouched existing row becomes MODIFIED and joins the edited list; NEW rows stay
        // added, and MODIFIED rows are already listed, so none is listed twice.
        switch (shareRecipient.tag) {
            case EXISTING:
                shareRecipient.tag = Tag.MODIFIED;
                modifiedContactList.add(shareRecipient);
                break;
            default:
                break;
        }
        // Re-renders just this row instead of the whole list.
        view.setItem(new Pair<>(shareRecipient.permission, shareRecipient.contact), position);
        view.setSaveButtonEnabled();
    }

    private boolean allowPhoneContacts() {
        return applicationPreferencesManager.getAllowPhoneContacts();
    }

    private boolean askReadContacts() {
        return applicationPreferencesManager.getAskReadContacts();
    }

    private void restoreOrInitRecipients() {
        // Falls back to empty lists when there is no map yet or no entry for this UUID, for
        // example on first creation.
        if (shareRecipientMap != null) {
            if (shareRecipientMap.get(uuid) != null) {
                ShareRecipientMapEntry sro = shareRecipientMap.get(uuid);
                chipContactList = sro.getChipContactList();
                // A missing chip list becomes empty so chip methods that need a non-null list
                // still work.
                if (chipContactList == null) {
                    chipContactList = new ArrayList<>();
                }
                // May be null if the state was saved before the load result arrived; the next load
                // result then fills it.
                shareRecipientList = sro.getShareRecipientList();
                newContactList = sro.getNewContactList();
                modifiedContactList = sro.getModifiedContactList();
                deletedContactList = sro.getDeletedContactList();
            } else {
                setRecipientsDefaultValues();
            }
        } else {
            setRecipientsDefaultValues();
        }
    }

    private void setRecipientsDefaultValues() {
        chipContactList = new ArrayList<>();
        // Null marks "not loaded" for init, addShareRecipientsInternal and the load subscriber.
        shareRecipientList = null;
        newContactList = new ArrayList<>();
        modifiedContactList = new ArrayList<>();
        deletedContactList = new ArrayList<>();
    }

    private void saveRecipients() {
        if (shareRecipientMap == null) {
            shareRecipientMap = new HashMap<>();
        }
        // The entry keeps the presenter's list objects themselves, so it reflects their contents
        // at any later point until this key is replaced or removed.
        ShareRecipientMapEntry shareRecipientMapEntry = new ShareRecipientMapEntry(chipContactList, shareRecipientList, newContactList, modifiedContactList, deletedContactList);
        shareRecipientMap.put(uuid, shareRecipientMapEntry);
    }

    private void cleanRecipients() {
        // After this every list is null; the presenter needs onCreate again before recipient
        // methods can run.
        chipContactList = null;
        shareRecipientList = null;
        newContactList = null;
        modifiedContactList = null;
        deletedContactList = null;
        if (shareRecipientMap != null) {
            shareRecipientMap.remove(uuid);
        }
    }

    private void setupAutocomplete() {
        // Phone contacts are searched only when the runtime permission is granted and the stored
        // preference allows it.
        boolean allowPhoneContacts = view.getReadContactsPermissionAllowed() && allowPhoneContacts();
        AutoCompleteContactSubscriber autoCompleteContactSubscriber = new AutoCompleteContactSubscriber(new PassThroughResolution(view.getViewContext()));
        // Collaboration flags come from the loaded workspace, so this must run only after
        // workspace is set.
        autoCompleteContactUseCase.execute(autoCompleteContactSubscriber, new GetContactAutoCompleteUseCase.Params(currentWorkspaceId, true, workspace.collaborationWithEmailsAllowed(), workspace.collaborationWhitelistEnabled(), allowPhoneContacts));
        if (query != null && query.length() > 0) {
            // The replay is posted to a Handler on the calling thread's Looper, so the search runs
            // after this setup has returned.
            Handler handler = new Handler();
            handler.post(() -> searchForContact(query));
        }
    }

    /**
     * shareRecipientList must be non-null; callers reach this only after the load result or a
     * restore has set it.
     */
    private List<Pair<Permission, Contact>> getPermissionAndContactList() {
        List<Pair<Permission, Contact>> pairs = new ArrayList<>();
        for (ShareRecipient sr : shareRecipientList) {
            pairs.add(new Pair<>(sr.permission, sr.contact));
        }
        return pairs;
    }

    private void setShareRecipientList(List<Pair<Permission, Contact>> permissionAndContactList) {
        shareRecipientList = new ArrayList<>();
        for (Pair<Permission, Contact> pair : permissionAndContactList) {
            // Pair holds the permission first and the contact second; they are swapped into
            // constructor order, and every loaded row starts as EXISTING.
            ShareRecipient sr = new ShareRecipient(pair.getValue1(), pair.getValue0(), Tag.EXISTING);
            shareRecipientList.add(sr);
        }
    }

    private List<Pair<Permission, Contact>> getPermissionAddedList() {
        List<Pair<Permission, Contact>> permissionAndContactList = new ArrayList<>();
        // A null added list yields an empty result; the edited and removed lists are read without
        // such a check.
        if (newContactList != null) {
            for (ShareRecipient shareRecipient : newContactList) {
                permissionAndContactList.add(new Pair<>(shareRecipient.permission, shareRecipient.contact));
            }
        }
        return permissionAndContactList;
    }

    /**
     * Only permissions are sent for edits and removals, unlike additions, which also carry the
     * contact.
     */
    private List<Permission> getPermissionEditedList() {
        List<Permission> permissions = new ArrayList<>();
        for (ShareRecipient shareRecipient : modifiedContactList) {
            permissions.add(shareRecipient.permission);
        }
        return permissions;
    }

    private List<Permission> getPermissionRemovedList() {
        List<Permission> permissions = new ArrayList<>();
        for (ShareRecipient shareRecipient : deletedContactList) {
            permissions.add(shareRecipient.permission);
        }

        return permissions;
    }

    private boolean shareRecipientListContainsContact(Contact contact) {
        // No rows, or none loaded yet, means no match.
        if (shareRecipientList == null || shareRecipientList.size() == 0) {
            return false;
        }
        for (ShareRecipient sr : shareRecipientList) {
            if (contact.equals(sr.contact)) {
                return true;
            }
        }
        return false;
    }

    private boolean shareRecipientListContainsExternalContact(Contact contact) {
        if (shareRecipientList == null || shareRecipientList.size() == 0) {
            return false;
        }
        for (ShareRecipient sr : shareRecipientList) {
            // Besides plain equality, an external address matches any USER row with the same
            // email.
            if (contact.equals(sr.contact) || (sr.contact.type() == Contact.Type.USER && contact.user().email().equals(sr.contact.user().email()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Where a recipient stands against the server: added locally, changed, removed, or loaded
     * unchanged.
     */
    enum Tag {NEW, MODIFIED, DELETED, EXISTING}

    /*===================================== Helper Model Class Definitions =================================================*/

    static class ShareRecipient {
        /**
         * The contact drives equality; the permission holds the id and access levels sent on save;
         * the tag chooses which change list it belongs to.
         */
        private Contact contact;
        private Permission permission;
        private Tag tag;

        public ShareRecipient(Contact contact, Permission permission, Tag tag) {
            this.contact = contact;
            this.permission = permission;
            this.tag = tag;
        }

        public Contact getContact() {
            return contact;
        }

        public void setContact(Contact contact) {
            this.contact = contact;
        }

        public Permission getPermission() {
            return permission;
        }

        public void setPermission(Permission permission) {
            this.permission = permission;
        }

        public Tag getTag() {
            return tag;
        }

        public void setTag(Tag tag) {
            this.tag = tag;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality and hash use only the contact, so contains, indexOf and remove on the
            // recipient lists match by contact whatever the permission or tag.
            return obj instanceof ShareRecipient && contact.equals(((ShareRecipient) obj).contact);
        }

        @Override
        public int hashCode() {
            return contact.hashCode();
        }
    }

    static class ShareRecipientMapEntry {
        /**
         * Holds the five list references parked by saveRecipients and read back by
         * restoreOrInitRecipients.
         */
        private List<Contact> chipContactList;
        private List<ShareRecipient> shareRecipientList;
        private List<ShareRecipient> newContactList;
        private List<ShareRecipient> modifiedContactList;
        private List<ShareRecipient> deletedContactList;

        ShareRecipientMapEntry(List<Contact> chipContactList, List<ShareRecipient> shareRecipientList, List<ShareRecipient> newContactList,
                               List<ShareRecipient> modifiedContactList, List<ShareRecipient> deletedContactList) {
            this.chipContactList = chipContactList;
            this.shareRecipientList = shareRecipientList;
            this.newContactList = newContactList;
            this.modifiedContactList = modifiedContactList;
            this.deletedContactList = deletedContactList;
        }

        public List<Contact> getChipContactList() {
            return chipContactList;
        }

        public void setChipContactList(List<Contact> chipContactList) {
            this.chipContactList = chipContactList;
        }

        public List<ShareRecipient> getShareRecipientList() {
            return shareRecipientList;
        }

        public void setShareRecipientList(List<ShareRecipient> shareRecipientList) {
            this.shareRecipientList = shareRecipientList;
        }

        public List<ShareRecipient> getNewContactList() {
            return newContactList;
        }

        public void setNewContactList(List<ShareRecipient> newContactList) {
            this.newContactList = newContactList;
        }

        public List<ShareRecipient> getModifiedContactList() {
            return modifiedContactList;
        }

        public void setModifiedContactList(List<ShareRecipient> modifiedContactList) {
            this.modifiedContactList = modifiedContactList;
        }

        public List<ShareRecipient> getDeletedContactList() {
            return deletedContactList;
        }

        public void setDeletedContactList(List<ShareRecipient> deletedContactList) {
            this.deletedContactList = deletedContactList;
        }
    }

    /*===================================== Subscriber Classes =================================================*/

    private class AutoCompleteContactSubscriber extends SimpleObservableObserver<List<Contact>> {
        /**
         * PassThroughResolution is supplied by setupAutocomplete for autocomplete errors.
         */
        public AutoCompleteContactSubscriber(PassThroughResolution passThroughResolution) {
            super(passThroughResolution);
        }

        @Override
        public void onNext(List<Contact> contacts) {
            // Each emitted batch of matches replaces the suggestions shown in the view.
            view.renderContactAutocompleteList(contacts);
        }
    }

    /**
     * Receives load results, each of which may carry only some of workspace, node, file and
     * permission rows; absent parts leave earlier values alone.
     */
    private class LoadShareFolderSubscriber extends SimpleObservableObserver<LoadShareFolderUseCase.Result> {
        public LoadShareFolderSubscriber(LoadShareFolderResolution loadShareFolderResolution) {
            super(loadShareFolderResolution);
        }

        @Override
        public void onNext(LoadShareFolderUseCase.Result result) {
            if (result.workspace() != null) {
                workspace = result.workspace();

                // If the contacts question is still open, onReadContactsDialogContinue starts
                // autocomplete instead, since workspace is now set.
                if (hasAskedReadPhoneContacts) {
                    setupAutocomplete();
                }
            }

            if (result.node() != null) {
                node = result.node();
            }

            if (result.file() != null) {
                folder = result.file();
            }

            // Rows are taken only while none exist, so a restored or already-loaded list with
            // local edits is never replaced by a later emission.
            if (result.permissionAndContactList() != null && shareRecipientList == null) {
                setShareRecipientList(result.permissionAndContactList());
                view.renderShareContactList(result.permissionAndContactList());
            }
        }
    }

    /**
     * Completion of the save shows a confirmation and exits the view; errors go through
     * SaveFolderPermissionsResolution.
     */
    private class SaveFolderPermissionsSubscriber extends SimpleCompletableObserver {
        public SaveFolderPermissionsSubscriber(SaveFolderPermissionsResolution saveFolderPermissionsResolution) {
            super(saveFolderPermissionsResolution);
        }

        @Override
        protected void onStart() {
            // Progress is shown when the save starts and hidden on completion or in each error
            // hook.
            view.showSaveChangesProgress();
        }

        @Override
        public void onComplete() {
            Timber.i("saved folder permissions");
            view.hideSaveChangesProgress();
            view.showToast(view.getResourceString(R.string.saved_folder_permissions));
            // Exits the view after a successful save, passing true.
            view.onExitView(true);
        }
    }

    /**
     * Each error hook hides the save progress before handing the error to the toast-based
     * superclass.
     */
    private class SaveFolderPermissionsResolution extends ToastUIResolution {
        public SaveFolderPermissionsResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        private void hideLoader() {
            view.hideSaveChangesProgress();
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ex) {
            hideLoader();
            return super.onNotAuthorizedError(ex);
        }

        @Override
        public boolean onNetworkError(Throwable t) {
            hideLoader();
            return super.onNetworkError(t);
        }

        @Override
        public boolean onApiError(ApiException ex) {
            hideLoader();
            return super.onApiError(ex);
        }

        @Override
        public boolean onBadRequestError(ApiException ex) {
            hideLoader();
            return super.onBadRequestError(ex);
        }

        @Override
        public boolean onNotFoundError(Throwable t) {
            hideLoader();
            return super.onNotFoundError(t);
        }

        @Override
        public boolean onUnexpectedError(Throwable t) {
            hideLoader();
            // Unexpected errors get a folder-permission message and return false instead of
            // deferring to the superclass.
            baseResolver.showToast(context.getString(R.string.error_generic_folder_permissions));
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException ex) {
            hideLoader();
            return super.onNoPermissionsError(ex);
        }
    }

    /**
     * Each load error hook shows a message for its kind of error before deferring to the
     * superclass handling.
     */
    private class LoadShareFolderResolution extends ExitViewUIResolution {
        public LoadShareFolderResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ex) {
            // Authentication failures get their own message, then the superclass result is
            // returned.
            baseResolver.showToast(context.getString(R.string.authentication_required));
            return super.onNotAuthorizedError(ex);
        }

        @Override
        public boolean onNetworkError(Throwable t) {
            // Network failures while loading share data get a dedicated message.
            baseResolver.showToast(context.getString(R.string.error_network_share_folder));
            return super.onNetworkError(t);
        }

        @Override
        public boolean onApiError(ApiException ex) {
            // Generic API errors and bad requests share the same HTTP error message.
            baseResolver.showToast(context.getString(R.string.error_generic_http_error));
            return super.onApiError(ex);
        }

        @Override
        public boolean onBadRequestError(ApiException ex) {
            baseResolver.showToast(context.getString(R.string.error_generic_http_error));
            return super.onBadRequestError(ex);
        }

        @Override
        public boolean onNotFoundError(Throwable t) {
            // A missing folder or node gets a not-found message specific to sharing.
            baseResolver.showToast(context.getString(R.string.error_resource_not_found_share_folder));
            return super.onNotFoundError(t);
        }

        @Override
        public boolean onUnexpectedError(Throwable t) {
            // Any other load failure gets the generic share-folder load message.
            baseResolver.showToast(context.getString(R.string.error_load_share_folder));
            return super.onUnexpectedError(t);
        }

        @Override
        public boolean onNoPermissionsError(ApiException ex) {
            // Missing permission to manage sharing gets its own message before deferring to the
            // superclass.
            baseResolver.showToast(context.getString(R.string.error_no_permissions_share_folder));
            return super.onNoPermissionsError(ex);
        }

    }
}
