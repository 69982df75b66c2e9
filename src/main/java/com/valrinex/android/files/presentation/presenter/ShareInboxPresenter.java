/*
 * A presenter for a screen that edits the member list of one inbox. init loads the workspace, the
 * inbox and its current memberships through LoadInboxMembershipsUseCase, and
 * LoadInboxMembershipsSubscriber stores them. The user stages contacts as chips, adds them as
 * memberships, edits row permissions or removes rows, and each edit is tracked in a new, modified
 * or deleted list. saveInboxMemberships sends those three lists through
 * SaveInboxMembershipsUseCase. Across recreation, the uuid goes into the Bundle, while the lists
 * are kept in a static map under that uuid. onCreate must run before init, and init needs a bound
 * view.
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
import com.valrinex.android.files.domain.interactor.usecase.LoadInboxMembershipsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveInboxMembershipsUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ExitViewUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.DropboxMembership;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.helper.ShareInboxPermissionsHelper;
import com.valrinex.android.files.presentation.ui.helper.ShareInboxPermissionsHelper.DropboxMembershipPermissions;
import com.valrinex.android.files.presentation.ui.view.ShareInboxView;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class ShareInboxPresenter extends BaseMainPresenter<ShareInboxView> {
    /**
     * Bundle keys. SIS_UUID is always written, but the two permission keys are written only when
     * their values are non-null, so a restore can read null for them.
     */
    private static final String SIS_UUID = "SIS_UUID";
    private static final String SIS_CHIP_CONTACT_PERMISSIONS = "SIS_CHIP_CONTACT_PERMISSIONS";
    private static final String SIS_CHIP_CONTACT_CUSTOM_PERMISSIONS = "SIS_CHIP_CONTACT_CUSTOM_PERMISSIONS";

    /**
     * Key of this presenter's entry in membershipMap. It is random on first creation and read back
     * from the Bundle afterwards, so a recreated presenter finds the same entry.
     */
    private UUID uuid;

    /**
     * Contacts staged as chips but not yet turned into memberships. addMembershipsInternal
     * consumes them.
     */
    private List<Contact> chipContactList;
    /**
     * Rows shown in the list. Null means the server list has not arrived yet, and
     * addMembershipsInternal, init and the load subscriber each branch on that.
     */
    private List<Membership> displayedMemberships;
    /**
     * Static, so it is shared by every instance and outlives a single presenter within the
     * process. An entry is removed only through cleanData.
     */
    private static Map<UUID, MembershipMapEntry> membershipMap;

    /**
     * Change sets sent on save. The Tag of each Membership matches the list it was placed in.
     */
    private List<Membership> newMemberships;
    private List<Membership> modifiedMemberships;
    private List<Membership> deletedMemberships;

    private Workspace workspace;
    private Inbox inbox;

    /**
     * Subject taken from the autocomplete use case. searchForContact pushes each query into it.
     */
    private final Subject<String> autoCompleteContactSubject;

    private String query;
    private String workspaceId;
    private Long inboxId;
    /**
     * Set from the inbox's manager flag, with null treated as false. It gates both the view's
     * manage controls and autocomplete setup.
     */
    private boolean canAddMembers = false;
    /**
     * Permissions applied to every chip contact when chips become memberships.
     * addMembershipsInternal reads them without a null check, so they must be set before chips are
     * added.
     */
    private DropboxMembershipPermissions chipContactPermissions;
    private DropboxMembershipPermissions chipContactCustomPermissions;

    private final LoadInboxMembershipsUseCase loadInboxMembershipsUseCase;
    private final SaveInboxMembershipsUseCase saveInboxMembershipsUseCase;
    private final GetContactAutoCompleteUseCase autoCompleteContactUseCase;

    @Inject
    public ShareInboxPresenter(LoadInboxMembershipsUseCase loadInboxMembershipsUseCase,
                               SaveInboxMembershipsUseCase saveInboxMembershipsUseCase,
                               GetContactAutoCompleteUseCase getContactAutoCompleteUseCase) {
        this.loadInboxMembershipsUseCase = loadInboxMembershipsUseCase;
        this.saveInboxMembershipsUseCase = saveInboxMembershipsUseCase;
        this.autoCompleteContactUseCase = getContactAutoCompleteUseCase;
        // Keeps the use case's own subject, so queries sent by searchForContact reach the stream
        // that use case hands out.
        this.autoCompleteContactSubject = getContactAutoCompleteUseCase.getContactAutoCompleteSubject();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null Bundle means first creation, so a fresh uuid is made. Otherwise the uuid and chip
        // permissions come back from the Bundle.
        if (savedInstanceState == null) {
            uuid = UUID.randomUUID();
        } else {
            uuid = (UUID) savedInstanceState.getSerializable(SIS_UUID);
            chipContactPermissions = (DropboxMembershipPermissions) savedInstanceState.getSerializable(SIS_CHIP_CONTACT_PERMISSIONS);
            chipContactCustomPermissions = (DropboxMembershipPermissions) savedInstanceState.getSerializable(SIS_CHIP_CONTACT_CUSTOM_PERMISSIONS);
        }
        // Must come after uuid is assigned, because the lookup in membershipMap is keyed by it.
        restoreOrInitMemberships();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SIS_UUID, uuid);

        if (chipContactPermissions != null) {
            outState.putSerializable(SIS_CHIP_CONTACT_PERMISSIONS, chipContactPermissions);
        }
        if (chipContactCustomPermissions != null) {
            outState.putSerializable(SIS_CHIP_CONTACT_CUSTOM_PERMISSIONS, chipContactCustomPermissions);
        }

        // The membership lists are not put in the Bundle. They are stored by reference in the
        // static map, so they last only as long as the process.
        saveMembershipLists();
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Disposes all three use cases when the view unbinds. This includes the autocomplete
        // stream started in setupAutocomplete.
        loadInboxMembershipsUseCase.dispose();
        saveInboxMembershipsUseCase.dispose();
        autoCompleteContactUseCase.dispose();
    }

    public void init(String workspaceId, Long inboxId) {
        this.workspaceId = workspaceId;
        this.inboxId = inboxId;
        // Starts a load on every init call. Results go to LoadInboxMembershipsSubscriber, and
        // errors go to LoadInboxMembershipsResolution.
        loadInboxMembershipsUseCase.execute(new LoadInboxMembershipsSubscriber(new LoadInboxMembershipsResolution(view.getViewContext(), getBaseResolver())), new LoadInboxMembershipsUseCase.Params(workspaceId, inboxId));

        // Lists restored from membershipMap are rendered at once. Without them the view shows
        // loading until the subscriber fills displayedMemberships.
        if (displayedMemberships != null) {
            view.renderMemberships(getDisplayedMemberships());
        } else {
            view.showLoading();
        }

    }

    public void cleanData() {
        Timber.i("cleanData called");
        cleanMembershipLists();
    }

    public boolean hasChanges() {
        // Staged chips count as a change even before they are turned into memberships.
        return hasRecipientsInChipLayout() || newMemberships.size() > 0
                || modifiedMemberships.size() > 0
                || deletedMemberships.size() > 0;
    }

    public boolean hasRecipientsInChipLayout() {
        return chipContactList != null && chipContactList.size() > 0;
    }

    public boolean enableSave() {
        return hasChanges();
    }


    //add new memberships for contacts current in the chip layout
    public void onAddMembershipsClicked() {
        // True means at least one chip contact was already displayed and was skipped. That
        // triggers the duplicate toast.
        boolean keepChipData = addMembershipsInternal();
        if (keepChipData) {
            view.showToast(view.getResourceString(R.string.duplicate_share_folder_contacts));
        }

        view.setSaveButtonEnabled();
    }

    public void saveInboxMemberships() {
        // Needs inbox to be loaded, since its dropboxId is read here. The three lists are passed
        // as DropboxMembership copies built from the current Membership objects.
        saveInboxMembershipsUseCase.execute(new SaveInboxPermissionsSubscriber(new SaveInboxPermissionsResolution(view.getViewContext(), getBaseResolver())), new SaveInboxMembershipsUseCase.Params(workspaceId, inbox.dropboxId(), getMembershipAddedList(), getMembershipEditedList(), getMembershipDeletedList()));
    }

    public void onSaveAllChanges() {
        // Converts any pending chips into memberships first, so they are part of the save.
        addMembershipsInternal();
        saveInboxMemberships();
    }

    public void searchForContact(String query) {
        // The query is stored so setupAutocomplete can resend it if the user typed before
        // autocomplete was ready.
        this.query = query;
        autoCompleteContactSubject.onNext(query);
    }

    public boolean addContact(Contact contact) {
        if (chipContactList == null) {
            chipContactList = new ArrayList<>();
        }

        // Rejects a contact that is already a chip or already has a displayed membership,
        // comparing with Contact.equals. A false result tells the caller the chip was not added.
        if (chipContactList.contains(contact) || displayedMembershipsContainsContact(contact)) {
            return false;
        } else {
            chipContactList.add(contact);
            return true;
        }
    }

    public Contact getChipContact(int index) {
        // Returns null when there is no chip list or the index is past its end.
        return chipContactList != null && index < chipContactList.size()
                ? chipContactList.get(index) : null;
    }

    public boolean hasChipContacts() {
        return chipContactList != null && chipContactList.size() > 0;
    }

    //true if duplicate contacts were omitted
    //context: the duplicates are ignored.
    private boolean addMembershipsInternal() {
        boolean hasDuplicates = false;

        // One permission set, read once, is applied to every chip in this pass.
        DropboxMembershipPermissions dmp = chipContactPermissions;

        // The chips are kept until the membership list has been received.
        if (displayedMemberships == null) {
            // Returning false here means no duplicate toast is shown, and the chips stay for a
            // later call.
            return hasDuplicates;
        }

        for (Contact contact : chipContactList) {
            // The id is the decimal string of a random int; for example, 42 becomes "42". It is
            // replaced below only when the contact is being re-added after a deletion.
            String randomId = Integer.toString(new Random().nextInt());
            DropboxMembership tempDropboxMembership = DropboxMembership.builder()
                    .id(randomId)
                    .dropboxId(inbox.dropboxId())
                    .canReceivePackages(dmp.getCanReceive())
                    .canSubmitPackages(dmp.getCanSend())
                    .manager(dmp.getCanManage())
                    .contact(contact)
                    .build();
            Membership m = new Membership(tempDropboxMembership, Tag.NEW, dmp);
            // Membership equality compares contacts only, so this detects a contact that already
            // has a displayed row, whatever its id or permissions.
            if (displayedMemberships.contains(m)) {
                hasDuplicates = true;
            } else {
                // The contact was removed earlier in this session, so the old membership is
                // revived instead of created. For example, contact C with id "17" is removed and
                // then re-added: the result is a MODIFIED membership with id "17" and the chip
                // permissions, moved from the deleted list to the modified list.
                if (deletedMemberships.contains(m)) {
                    Membership deletedMembership = deletedMemberships.get(deletedMemberships.indexOf(m));
                    m.setTag(Tag.MODIFIED);
                    m.setDropboxMembership(
                            m.getDropboxMembership().toBuilder()
                                    .id(deletedMembership.getDropboxMembership().id())
                                    .build()
                    );
                    deletedMemberships.remove(deletedMembership);
                    modifiedMemberships.add(m);
                } else {
                    newMemberships.add(m);
                }
                // New rows go to the top, and the list is re-rendered after each addition.
                displayedMemberships.add(0, m);
                view.renderMemberships(getDisplayedMemberships());
            }
        }
        //initialize back to an empty list
        chipContactList = new ArrayList<>();
        view.removeAllChips();
        return hasDuplicates;
    }

    public void removeMembership(int membershipPosition) {
        // An out-of-range position removes nothing, but the save button state is still refreshed.
        if (membershipPosition >= 0 && membershipPosition < displayedMemberships.size()) {
            Membership m = displayedMemberships.get(membershipPosition);
            m.setTag(Tag.DELETED);

            displayedMemberships.remove(membershipPosition);
            // A membership found only in the new list is simply dropped, so save sends nothing for
            // it. The contains and remove calls match by contact.
            if (newMemberships.contains(m)) {
                newMemberships.remove(m);
            } else {
                // Both a modified and an unchanged existing membership end up in the deleted list.
                // A modified one leaves the modified list first, so it is not sent twice.
                if (modifiedMemberships.contains(m)) {
                    modifiedMemberships.remove(m);
                    deletedMemberships.add(m);
                } else {
                    deletedMemberships.add(m);
                }
            }

            view.renderMemberships(getDisplayedMemberships());
        }
        view.setSaveButtonEnabled();
    }

    //set default permissions for user interactive options button
    public void setPermissionsForChipContacts(DropboxMembershipPermissions permissions) {
        chipContactPermissions = permissions;
    }

    public void setCustomPermissionsForChipContacts(DropboxMembershipPermissions permissions) {
        chipContactCustomPermissions = permissions;
    }

    public DropboxMembershipPermissions getChipContactCustomPermissions() {
        return chipContactCustomPermissions;
    }

    public DropboxMembershipPermissions getRowPermissions(int position) {
        // Returns null when the list is not loaded, is empty, or the position is out of range.
        return displayedMemberships == null || displayedMemberships.size() == 0 || position < 0 || position >= displayedMemberships.size()
                ? null : displayedMemberships.get(position).getMembershipPermissions();
    }

    //set a custom contact permission for user interactive options button
    public void setPermissionsForRow(DropboxMembershipPermissions permissions, int rowPosition) {
        // No bounds check is made here, so rowPosition must index a displayed row.
        Membership membership = displayedMemberships.get(rowPosition);
        // Mutates the same Membership object held in the change lists. A NEW or MODIFIED row
        // therefore gets its updated permissions saved without being re-added.
        membership.setPermissions(permissions);
        switch (membership.getTag()) {
            // Only an EXISTING row moves into the modified list on its first edit. Later edits
            // find it already tagged MODIFIED, which avoids adding it twice.
            case EXISTING:
                membership.setTag(Tag.MODIFIED);
                modifiedMemberships.add(membership);
                break;
            case MODIFIED:
            case NEW:
            case DELETED:
            default:
                break;
        }
        // Passes the rebuilt DropboxMembership, because setPermissions replaced the old one.
        view.setItem(membership.getDropboxMembership(), rowPosition);
        view.setSaveButtonEnabled();
    }

    public void removeChipContactAtPosition(int position) {
        // Removes by index through List.remove(int). chipContactList must be non-null and the
        // position valid.
        chipContactList.remove(position);
    }

    //the lists are kept in a static map keyed by the presenter's uuid rather than in the bundle
    private void restoreOrInitMemberships() {
        if (membershipMap != null) {
            // Restores the same list objects stored in the entry. Edits made after this change the
            // stored entry too, until saveMembershipLists replaces it.
            if (membershipMap.get(uuid) != null) {
                MembershipMapEntry membershipMapEntry = membershipMap.get(uuid);
                chipContactList = membershipMapEntry.getChipContactList();
                // A stored null chip list becomes empty, so chip code can iterate it safely.
                if (chipContactList == null) {
                    chipContactList = new ArrayList<>();
                }
                displayedMemberships = membershipMapEntry.getDisplayedMemberships();
                newMemberships = membershipMapEntry.getNewMemberships();
                modifiedMemberships = membershipMapEntry.getModifiedMemberships();
                deletedMemberships = membershipMapEntry.getDeletedMemberships();
            } else {
                setMembershipsDefaultValues();
            }
        } else {
            setMembershipsDefaultValues();
        }
    }

    private void setMembershipsDefaultValues() {
        chipContactList = new ArrayList<>();
        // Null rather than empty, so the first server result is accepted and rendered.
        displayedMemberships = null;
        newMemberships = new ArrayList<>();
        modifiedMemberships = new ArrayList<>();
        deletedMemberships = new ArrayList<>();
    }

    private void saveMembershipLists() {
        if (membershipMap == null) {
            membershipMap = new HashMap<>();
        }

        // Stores references, not copies, and overwrites any earlier entry for this uuid.
        MembershipMapEntry membershipMapEntry = new MembershipMapEntry(chipContactList, displayedMemberships, newMemberships, modifiedMemberships, deletedMemberships);
        membershipMap.put(uuid, membershipMapEntry);
    }

    // Called when presenter final clean up resources
    private void cleanMembershipLists() {
        // Drops the fields and this uuid's map entry. Without this, the static map would keep the
        // lists after the screen is gone.
        chipContactList = null;
        displayedMemberships = null;
        newMemberships = null;
        modifiedMemberships = null;
        deletedMemberships = null;

        if (membershipMap != null) {
            membershipMap.remove(uuid);
        }
    }

    // list of all memberships that can be rendered
    private List<DropboxMembership> getDisplayedMemberships() {
        // Unwraps rows into the model type the view renders, in display order.
        List<DropboxMembership> outputList = new ArrayList<>();
        for (Membership m : displayedMemberships) {
            outputList.add(m.getDropboxMembership());
        }
        return outputList;
    }

    private void setDisplayedMemberships(List<DropboxMembership> inputList) {
        // Wraps each server membership as EXISTING. Its permissions are derived by
        // ShareInboxPermissionsHelper, so getRowPermissions and later edits start from the server
        // values.
        displayedMemberships = new ArrayList<>();
        for (DropboxMembership dropboxMembership : inputList) {
            displayedMemberships.add(new Membership(dropboxMembership, Tag.EXISTING,
                    ShareInboxPermissionsHelper.permissionsFromDropboxMembership(dropboxMembership)));
        }
    }

    // list of new memberships only
    private List<DropboxMembership> getMembershipAddedList() {
        // Unwraps the new list into the form SaveInboxMembershipsUseCase.Params takes. The edited
        // and deleted lists below are built the same way.
        List<DropboxMembership> out = new ArrayList<>();
        for (Membership m : newMemberships) {
            out.add(m.getDropboxMembership());
        }
        return out;
    }

    private List<DropboxMembership> getMembershipEditedList() {
        List<DropboxMembership> out = new ArrayList<>();
        for (Membership m : modifiedMemberships) {
            out.add(m.getDropboxMembership());
        }
        return out;
    }

    private List<DropboxMembership> getMembershipDeletedList() {
        List<DropboxMembership> out = new ArrayList<>();
        for (Membership m : deletedMemberships) {
            out.add(m.getDropboxMembership());
        }
        return out;
    }

    private boolean displayedMembershipsContainsContact(Contact contact) {
        // Returns false when the server list has not loaded, so addContact then checks only
        // against existing chips.
        if (displayedMemberships == null || displayedMemberships.size() == 0) {
            return false;
        } else {
            for (Membership m : displayedMemberships) {
                // Calls equals on the given contact, so a membership with a null contact does not
                // throw here.
                if (contact.equals(m.getDropboxMembership().contact())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Called only from the load subscriber, after the inbox reports a manager flag of true. It
     * reads workspace, which is set from the same result or an earlier one.
     */
    private void setupAutocomplete() {
        // Listen for contact autocomplete results to update the list
        autoCompleteContactUseCase.execute(new AutoCompleteContactSubscriber(new PassThroughResolution(view.getViewContext())), new GetContactAutoCompleteUseCase.Params(workspaceId, false,
                workspace.collaborationWithEmailsAllowed(), workspace.collaborationWhitelistEnabled(), false));

        // If user has already typed a query, query again
        if (query != null && query.length() > 0) {
            // Reposts the stored query through a Handler bound to the current thread's Looper.
            // That runs the search on a later turn of the message loop, after this execute call
            // has returned.
            new Handler().post(() -> searchForContact(query));
        }
    }

    private class LoadInboxMembershipsSubscriber extends SimpleObservableObserver<LoadInboxMembershipsUseCase.Result> {

        public LoadInboxMembershipsSubscriber(LoadInboxMembershipsResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(LoadInboxMembershipsUseCase.Result result) {
            // The workspace is replaced by every result that carries one.
            if (result.workspace() != null) {
                workspace = result.workspace();
            }

            // Only the first inbox received is kept. The manager check and autocomplete setup
            // therefore happen at most once per presenter instance.
            if (result.inbox() != null && inbox == null) {
                inbox = result.inbox();
                Boolean isManager = result.inbox().dropbox().isManager();
                canAddMembers = isManager == null ? false : isManager;
                view.setCanManage(canAddMembers);
                if (canAddMembers) {
                    setupAutocomplete();
                }
            }

            // The server list is accepted only while nothing is displayed. Restored or locally
            // edited lists are not overwritten by later emissions.
            if (result.dropboxMembershipList() != null && displayedMemberships == null) {
                setDisplayedMemberships(result.dropboxMembershipList());
                view.renderMemberships(result.dropboxMembershipList());
            }
        }
    }

    private class SaveInboxPermissionsSubscriber extends SimpleCompletableObserver {

        public SaveInboxPermissionsSubscriber(SaveInboxPermissionsResolution resolution) {
            super(resolution);
        }

        @Override
        protected void onStart() {
            // Shows save progress when the request starts. Every error path of
            // SaveInboxPermissionsResolution hides it again.
            view.showSaveChangesProgress();
        }

        @Override
        public void onComplete() {
            Timber.i("saved inbox permissions");
            // On success it hides progress, shows a toast, and asks the view to exit with true.
            view.hideSaveChangesProgress();
            view.showToast(view.getResourceString(R.string.saved_inbox_permissions));
            view.onExitView(true);
        }

    }

    private class AutoCompleteContactSubscriber extends
            SimpleObservableObserver<List<Contact>> {

        public AutoCompleteContactSubscriber(PassThroughResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(List<Contact> contacts) {
            // Each result list is passed straight to the view, and errors go to
            // PassThroughResolution.
            view.renderContactAutocompleteList(contacts);
        }
    }

    /**
     * Holder for one presenter's list references inside the static membershipMap.
     */
    static class MembershipMapEntry {
        private List<Contact> chipContactList;
        private List<Membership> displayedMemberships;
        private List<Membership> newMemberships;
        private List<Membership> modifiedMemberships;
        private List<Membership> deletedMemberships;

        public MembershipMapEntry(List<Contact> chipContactList, List<Membership> displayedMemberships, List<Membership> newMemberships, List<Membership> modifiedMemberships, List<Membership> deletedMemberships) {
            this.chipContactList = chipContactList;
            this.displayedMemberships = displayedMemberships;
            this.newMemberships = newMemberships;
            this.modifiedMemberships = modifiedMemberships;
            this.deletedMemberships = deletedMemberships;
        }

        public List<Contact> getChipContactList() {
            return chipContactList;
        }

        public void setChipContactList(List<Contact> chipContactList) {
            this.chipContactList = chipContactList;
        }

        public List<Membership> getDisplayedMemberships() {
            return displayedMemberships;
        }

        public void setDisplayedMemberships(List<Membership> displayedMemberships) {
            this.displayedMemberships = displayedMemberships;
        }

        public List<Membership> getNewMemberships() {
            return newMemberships;
        }

        public void setNewMemberships(List<Membership> newMemberships) {
            this.newMemberships = newMemberships;
        }

        public List<Membership> getModifiedMemberships() {
            return modifiedMemberships;
        }

        public void setModifiedMemberships(List<Membership> modifiedMemberships) {
            this.modifiedMemberships = modifiedMemberships;
        }

        public List<Membership> getDeletedMemberships() {
            return deletedMemberships;
        }

        public void setDeletedMemberships(List<Membership> deletedMemberships) {
            this.deletedMemberships = deletedMemberships;
        }
    }

    /**
     * Pairs a DropboxMembership with its edit Tag and its permissions. Equality by contact lets
     * the change lists find a row by contact alone.
     */
    static class Membership {
        private DropboxMembership dropboxMembership;
        private Tag tag;
        private DropboxMembershipPermissions membershipPermissions;

        /**
         * tag is marked nullable, but every constructor call in this class passes a value.
         */
        public Membership(DropboxMembership dropboxMembership, @Nullable Tag tag, DropboxMembershipPermissions membershipPermissions) {
            this.dropboxMembership = dropboxMembership;
            this.tag = tag;
            this.membershipPermissions = membershipPermissions;
        }

        public DropboxMembership getDropboxMembership() {
            return dropboxMembership;
        }

        public void setDropboxMembership(DropboxMembership dropboxMembership) {
            this.dropboxMembership = dropboxMembership;
        }

        public Tag getTag() {
            return tag;
        }

        public void setTag(Tag tag) {
            this.tag = tag;
        }

        public DropboxMembershipPermissions getMembershipPermissions() {
            return membershipPermissions;
        }

        /**
         * Rebuilds the wrapped DropboxMembership so its receive, submit and manager flags match
         * the new permissions, keeping both fields in step.
         */
        public void setPermissions(DropboxMembershipPermissions permissions) {
            this.membershipPermissions = permissions;
            this.dropboxMembership = dropboxMembership.toBuilder()
                    .canSubmitPackages(permissions.getCanSend())
                    .canReceivePackages(permissions.getCanReceive())
                    .manager(permissions.getCanManage())
                    .build();
        }

        // equality is based on the membership's contact only
        @Override
        public boolean equals(Object other) {
            return other instanceof Membership
                    && dropboxMembership.contact().equals(((Membership) other).getDropboxMembership().contact());
        }

        // consistent with equals
        @Override
        public int hashCode() {
            return dropboxMembership.contact().hashCode();
        }
    }

    /**
     * Marks which change list a Membership belongs to. EXISTING means it came from the server and
     * has not been changed.
     */
    enum Tag {
        NEW, MODIFIED, DELETED, EXISTING
    }

    /**
     * Load failures each show a screen-specific toast before the base ExitViewUIResolution
     * handling runs.
     */
    private class LoadInboxMembershipsResolution extends ExitViewUIResolution {


        public LoadInboxMembershipsResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ex) {
            baseResolver.showToast(context.getString(R.string.authentication_required));
            return super.onNotAuthorizedError(ex);
        }

        @Override
        public boolean onNetworkError(Throwable ex) {
            baseResolver.showToast(context.getString(R.string.error_network_share_inbox));
            return super.onNetworkError(ex);
        }

        @Override
        public boolean onApiError(ApiException ex) {
            baseResolver.showToast(context.getString(R.string.error_generic_http_error));
            return super.onApiError(ex);
        }

        @Override
        public boolean onBadRequestError(ApiException ex) {
            baseResolver.showToast(context.getString(R.string.error_generic_http_error));
            return super.onBadRequestError(ex);
        }

        @Override
        public boolean onNotFoundError(Throwable ex) {
            baseResolver.showToast(context.getString(R.string.error_resource_not_found_share_inbox));
            return super.onNotFoundError(ex);
        }

        @Override
        public boolean onUnexpectedError(Throwable ex) {

            baseResolver.showToast(context.getString(R.string.error_load_share_inbox));
            return super.onUnexpectedError(ex);
        }

        @Override
        public boolean onNoPermissionsError(ApiException ex) {

            baseResolver.showToast(context.getString(R.string.error_no_permissions_share_inbox));
            return super.onNoPermissionsError(ex);
        }
    }

    /**
     * Save failures hide the progress shown in onStart, then defer to ToastUIResolution.
     */
    private class SaveInboxPermissionsResolution extends ToastUIResolution {


        public SaveInboxPermissionsResolution(Context context, BaseResolver baseResolver) {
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
        public boolean onNetworkError(Throwable ex) {
            hideLoader();
            return super.onNetworkError(ex);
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
        public boolean onNotFoundError(Throwable ex) {
            hideLoader();
            return super.onNotFoundError(ex);
        }

        @Override
        public boolean onUnexpectedError(Throwable ex) {
            hideLoader();
            // An unexpected error shows its own toast and returns false without calling super, so
            // the base handling for this case is skipped.
            baseResolver.showToast(context.getString(R.string.error_generic_inbox_permissions));
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException ex) {
            hideLoader();
            return super.onNoPermissionsError(ex);
        }
    }

}
