/*
 * Opens the system contact editor prefilled with a new contact built from a CardData and a website
 * link. The work runs as a coroutine body with no suspension point. create copies the captured
 * values onto a new continuation, and invoke runs that copy at once and returns Unit.
 * invokeSuspend collects named extras for name, job title, company, phone, email, postal address
 * and notes, plus extra data rows for WhatsApp and the website, then calls startActivity.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.evletia.annuairepro242.data.model.Profile;

import java.util.ArrayList;

import app.poster.CardData;
import app.poster.ContactMethod;
import app.poster.ShareIntents;

public final class ContactInsertLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Context $context;
    public final CardData $contact;
    public final Profile $fullData;
    public final String $website;

    public ContactInsertLambda(Context $context, CardData $contact, Profile $fullData, String str, kotlin.coroutines.Continuation completion) {
        super(1, completion);
        this.$context = $context;
        this.$contact = $contact;
        this.$fullData = $fullData;
        this.$website = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new ContactInsertLambda(this.$context, this.$contact, this.$fullData, this.$website, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ContactInsertLambda lambda = (ContactInsertLambda) create((kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = ie.a0_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        je.z_2.N(obj);
        // Each ContentValues in this list goes into the "data" extra, and the contact editor adds
        // it as its own data row next to the fields set through named extras.
        ArrayList array = new ArrayList<>();
        ContactMethod whatsAppMethod = ContactMethod.WHATSAPP;
        CardData contact = this.$contact;
        String whatsApp = ComposeStatusUi.findEntryValue(contact, whatsAppMethod);
        String company = contact.getCompany();
        String jobTitle = contact.getTitle();
        boolean whatsAppBlank = ef.k_2.B0(whatsApp);
        String address = null;
        // Skip the WhatsApp entry when it is blank or the same number as the phone entry
        if (whatsAppBlank || app.poster.PosterRenderer.INSTANCE.formatPhone(whatsApp).equals(app.poster.PosterRenderer.INSTANCE.formatPhone(ComposeStatusUi.findEntryValue(contact, ContactMethod.PHONE)))) {
            whatsApp = null;
        }
        if (whatsApp != null) {
            ContentValues element$iv = new ContentValues();
            element$iv.put("mimetype", "vnd.android.cursor.item/phone_v2");
            element$iv.put("data1", app.poster.PosterRenderer.INSTANCE.formatPhone(whatsApp));
            // A data2 of 0 is the custom phone type, which makes the editor show the data3 text as
            // the label for this number instead of a stock label such as mobile.
            element$iv.put("data2", Integer.valueOf(0));
            element$iv.put("data3", "WhatsApp");
            array.add(element$iv);
        }
        // The website row is added on every run, whatever $website holds; a data2 of 3 is the
        // profile type for website rows.
        ContentValues websiteValues = new ContentValues();
        websiteValues.put("mimetype", "vnd.android.cursor.item/website");
        String website = this.$website;
        websiteValues.put("data1", website);
        websiteValues.put("data2", Integer.valueOf(3));
        array.add(websiteValues);
        // INSERT with the raw_contact directory type asks the contacts app to show its new-contact
        // editor, so nothing is written until the user saves there.
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("name", contact.getName());
        if (!ef.k_2.B0(jobTitle)) {
            intent.putExtra("job_title", jobTitle);
        }
        // A company flagged as a slogan is left out, so the slogan text never fills the contact's
        // organization field.
        if (!ef.k_2.B0(company) && !contact.getCompanyIsSlogan()) {
            intent.putExtra("company", company);
        }
        String phone = ComposeStatusUi.findEntryValue(contact, ContactMethod.PHONE);
        if (ef.k_2.B0(phone)) {
            phone = null;
        }
        if (phone != null) {
            intent.putExtra("phone", app.poster.PosterRenderer.INSTANCE.formatPhone(phone));
        }
        String email = ComposeStatusUi.findEntryValue(contact, ContactMethod.EMAIL);
        kotlin.text.Regex emailPattern = ShareIntents.INSTANCE.getEMAIL_REGEX();
        // The email extra below receives the trimmed value. cleanEmail also decides whether
        // it is sent.
        String cleanEmail = ef.k_2.X0(email).toString();
        // The trimmed text must match EMAIL_REGEX as a whole; when it does not, cleanEmail becomes
        // null and no email extra is sent.
        if (!ShareIntents.INSTANCE.getEMAIL_REGEX().matches(cleanEmail)) {
            cleanEmail = null;
        }
        // From here on email serves only as a flag. It is nulled when B0 holds for cleanEmail,
        // with null read as the empty string, and the value actually sent is cleanEmail, not the
        // untrimmed entry.
        if (ef.k_2.B0(cleanEmail == null ? "" : cleanEmail)) {
            email = null;
        }
        if (email != null) {
            intent.putExtra("email", cleanEmail);
        }
        String postal = ComposeStatusUi.findEntryValue(contact, ContactMethod.ADDRESS);
        if (!ef.k_2.B0(postal)) {
            address = postal;
        }
        if (address != null) {
            intent.putExtra("postal", address);
        }
        intent.putExtra("notes", "Trouvé sur Sample Directory : " + website);
        intent.putParcelableArrayListExtra("data", array);
        // This flag asks the contact editor to finish once the save completes, returning the user
        // to the calling screen instead of staying on the saved contact.
        intent.putExtra("finishActivityOnSaveCompleted", true);
        this.$context.startActivity(intent);
        return ie.a0_2.a;
    }
}
