/*
 * Rebuilds many parcelable record kinds from a Parcel through one creator class, where an int
 * fixed at construction picks the kind. newArray and createFromParcel switch on that same number,
 * so type n must allocate arrays of exactly the class that case n returns. Most kinds are read as
 * a header-delimited block of tagged fields; a few are read as raw values in fixed order or handed
 * to the class's own Parcel constructor. Several kinds nest others by passing another class's
 * CREATOR to the read helpers: a list of DataPayload, a LocationSettingsRequest inside
 * LocationUpdateParams, and credential descriptors inside AuthenticatorResponseSet.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import app.parcel.creators.SearchRequest;
import app.parcel.creators.SingleStringHolder;
import app.proto.MenuContent;

import java.util.ArrayList;

import geometry.DoubleTriple;
import geometry.RectBounds;

import containers.BundleContainer;

import location.CallbackRegistration;
import location.LocationSettingsRequest;
import location.LocationUpdateParams;
import location.SessionInfo;
import location.StatusResponse;

import records.AppInfoItem;
import records.ParcelableAccount;
import records.ParcelableEntry;
import records.ParcelableKeyValue;
import records.ParcelableRecord;

import auth.AuthenticatorResponseSet;
import auth.BooleanHolder;
import auth.ClientDataHolder;
import auth.CredentialDescriptorList;
import auth.CredentialEntry;
import auth.ConnectionOptions;
import auth.IntentHolder;
import auth.NameValuePair;
import auth.PendingIntentHolder;
import auth.TransportDescriptor;

import attributes.ParcelableAttribute;

import common.ParcelableTag;

/**
 * One instance serves exactly one record kind. The meaning of each number lives only in the two
 * switches below, so they must be edited together.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set once by the constructor. The values 0 to 28 map to specific classes; every other value,
     * negatives included, falls to the SearchRequest branch in both methods.
     */
    public final int type;

    @Override
    public final Object[] newArray(int size) {
        // Must mirror the createFromParcel switch case by case. A mismatched class here would make
        // the Java array throw ArrayStoreException when a created object is stored into it.
        switch (this.type) {
            case 0:
                return new ReasonCode[size];
            case 1:
                return new DataPayload[size];
            case 2:
                return new PayloadList[size];
            case 3:
                return new FlagContainer[size];
            case 4:
                return new TextContainer[size];
            case 5:
                return new RectBounds[size];
            case 6:
                return new DoubleTriple[size];
            case 7:
                return new BundleContainer[size];
            case 8:
                return new CallbackRegistration[size];
            case 9:
                return new LocationSettingsRequest[size];
            case 10:
                return new LocationUpdateParams[size];
            case 11:
                return new SessionInfo[size];
            case 12:
                return new StatusResponse[size];
            case 13:
                return new AppInfoItem[size];
            case 14:
                return new ParcelableAccount[size];
            case 15:
                return new ParcelableKeyValue[size];
            case 16:
                return new ParcelableRecord[size];
            case 17:
                return new ParcelableEntry[size];
            case 18:
                return new AuthenticatorResponseSet[size];
            case 19:
                return new PendingIntentHolder[size];
            case 20:
                return new ClientDataHolder[size];
            case 21:
                return new CredentialDescriptorList[size];
            case 22:
                return new ConnectionOptions[size];
            case 23:
                return new TransportDescriptor[size];
            case 24:
                return new BooleanHolder[size];
            case 25:
                return new CredentialEntry[size];
            case 26:
                return new IntentHolder[size];
            case 27:
                return new NameValuePair[size];
            case 28:
                return new SingleStringHolder[size];
            // Covers type 29 and every unmapped number, matching the default branch of
            // createFromParcel.
            default:
                return new SearchRequest[size];
        }
    }

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        // Each case reads exactly the bytes of one object. Parcel reads are positional, so a case
        // that reads too much or too little shifts every later read in the enclosing parcel.
        switch (this.type) {
            case 0: {
                // Read as a bare int with no field header. Creator methods cannot throw checked
                // exceptions, so a code that fromInt rejects is wrapped in a RuntimeException.
                int value = p.readInt();
                try {
                    return ReasonCode.fromInt(value);
                } catch (InvalidValueException e) {
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                // These defaults survive when a field is absent from the block: null arrays and a
                // nonce of 0.
                byte[] payload = null;
                byte[] content = null;
                byte[] details = null;
                long nonce = 0;

                // readHeader returns the position where this object's block ends. The loop stops
                // there, so data belonging to the enclosing parcel is never consumed.
                int headerEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < headerEnd) {
                    // Each field starts with an int header. Casting it to char keeps its low 16
                    // bits, and those pick the field; the full header is still passed to the read
                    // helpers.
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            nonce = MenuContent.readLong(p, header);
                            break;
                        case 2:
                            payload = MenuContent.createByteArray(p, header);
                            break;
                        case 3:
                            content = MenuContent.createByteArray(p, header);
                            break;
                        case 4:
                            details = MenuContent.createByteArray(p, header);
                            break;
                        default:
                            // Unrecognized field ids are skipped rather than rejected, so a block
                            // with extra fields still parses. The loop depends on skipUnknown
                            // moving dataPosition forward, since otherwise it would never reach
                            // the end position.
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                // Called after the loop with the end position from readHeader, closing the block
                // before the object is built.
                MenuContent.finishHeader(p, headerEnd);
                // The nonce (field 1) comes first in the constructor, and the three arrays follow
                // in field order 2, 3 and 4.
                return new DataPayload(nonce, payload, content, details);
            }
            case 2: {
                ArrayList dataList = null;

                int listEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < listEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each element of field 1 is decoded by DataPayload's own creator. If
                            // the field is absent, the list stays null rather than empty.
                            dataList = MenuContent.createTypedArrayList(p, header, DataPayload.CREATOR);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, listEnd);
                return new PayloadList(dataList);
            }
            case 3: {
                boolean flagValue = false;

                int flagEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < flagEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // The flag is false whenever field 1 is missing from the block.
                            flagValue = MenuContent.readBoolean(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, flagEnd);
                return new FlagContainer(flagValue);
            }
            case 4: {
                java.lang.String content = null;

                int contentEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < contentEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        // Only id 2 is recognized here; a field with id 1 would go to skipUnknown.
                        case 2:
                            content = MenuContent.createString(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, contentEnd);
                return new TextContainer(content);
            }
            case 5: {
                // No header and no field ids. Exactly four doubles are read in the order left,
                // top, right, bottom, so the writer must use the same order and nothing can be
                // skipped.
                double left = p.readDouble();
                double top = p.readDouble();
                double right = p.readDouble();
                double bottom = p.readDouble();
                return new RectBounds(left, top, right, bottom);
            }
            case 6: {
                DoubleTriple triple = new DoubleTriple();
                // The first double read goes to second, the next to first, then third. The parcel
                // order is therefore second, first, third, not the field names' order.
                triple.second = p.readDouble();
                triple.first = p.readDouble();
                triple.third = p.readDouble();
                return triple;
            }
            case 7: {
                Bundle bundle = null;

                int bundleEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < bundleEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        // Only id 2 holds the bundle; any other id is skipped and leaves it null.
                        case 2:
                            bundle = MenuContent.createBundle(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, bundleEnd);
                return new BundleContainer(bundle);
            }
            case 8: {
                IBinder param1 = null;
                IBinder param2 = null;
                PendingIntent intentParam = null;
                java.lang.String stringParam = null;
                int intParam = 0;

                int regEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < regEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        // Ids 1, 2, 3, 4 and 6 are read; id 5 and all others are skipped. The int
                        // from field 1 is passed first to the constructor.
                        case 1:
                            intParam = MenuContent.readInt(p, header);
                            break;
                        case 2:
                            // Fields 2 and 3 both hold binders, but they are kept apart and passed
                            // in that order.
                            param1 = MenuContent.readStrongBinder(p, header);
                            break;
                        case 3:
                            param2 = MenuContent.readStrongBinder(p, header);
                            break;
                        case 4:
                            intentParam = (PendingIntent) MenuContent.readParcelable(p, header, PendingIntent.CREATOR);
                            break;
                        case 6:
                            stringParam = MenuContent.createString(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, regEnd);
                return new CallbackRegistration(intParam, param1, param2, intentParam, stringParam);
            }
            case 9: {
                LocationRequest locationRequest = null;
                ArrayList satisfyAll = null;
                boolean noBatch = false;
                boolean bypass = false;
                boolean clientReq = false;
                boolean disableWifi = false;
                // When field 14 is absent, the interval defaults to Long.MAX_VALUE; the four
                // booleans default to false.
                long interval = 0x7fffffffffffffffL;

                int settingsEnd = MenuContent.readHeader(p);

                int header;
                while (p.dataPosition() < settingsEnd) {
                    header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            locationRequest = (LocationRequest) MenuContent.readParcelable(p, header, LocationRequest.CREATOR);
                            break;
                        case 5:
                            // Field 5 is a typed list decoded element by element with
                            // ParcelableTag's creator.
                            satisfyAll = MenuContent.createTypedArrayList(p, header, ParcelableTag.CREATOR);
                            break;
                        case 8:
                            noBatch = MenuContent.readBoolean(p, header);
                            break;
                        case 9:
                            bypass = MenuContent.readBoolean(p, header);
                            break;

                        case 11:
                            clientReq = MenuContent.readBoolean(p, header);
                            break;
                        case 12:
                            disableWifi = MenuContent.readBoolean(p, header);
                            break;
                        // Reading the string still moves dataPosition past field 13, which the
                        // loop needs to reach the next header.
                        case 13:
                            // read but not kept
                            MenuContent.createString(p, header);
                            break;
                        case 14:
                            interval = MenuContent.readLong(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, settingsEnd);
                return new LocationSettingsRequest(locationRequest, satisfyAll, noBatch, bypass, clientReq, disableWifi, interval);
            }
            case 10: {
                // This case reads the block end before setting its defaults, which works the same
                // because nothing is read in between.
                int itemHeader = MenuContent.readHeader(p);
                // Unlike other int fields here, count defaults to 1, not 0, when field 1 is
                // absent.
                int count = 1;
                IBinder contextToken = null;
                IBinder parcelableId = null;
                PendingIntent interceptor = null;
                IBinder observerHandle = null;
                java.lang.String clientKey = null;
                LocationSettingsRequest config = null;

                while (p.dataPosition() < itemHeader) {
                    int subHeader = p.readInt();
                    switch ((char) subHeader) {
                        case 1:
                            count = MenuContent.readInt(p, subHeader);
                            break;
                        case 2:
                            // Field 2 nests a whole LocationSettingsRequest block. Its creator
                            // reads up to that block's own end before this loop resumes.
                            config = (LocationSettingsRequest) MenuContent.readParcelable(p, subHeader, LocationSettingsRequest.CREATOR);
                            break;
                        case 3:
                            contextToken = MenuContent.readStrongBinder(p, subHeader);
                            break;
                        case 4:
                            interceptor = (PendingIntent) MenuContent.readParcelable(p, subHeader, PendingIntent.CREATOR);
                            break;
                        case 5:
                            parcelableId = MenuContent.readStrongBinder(p, subHeader);
                            break;
                        case 6:
                            observerHandle = MenuContent.readStrongBinder(p, subHeader);
                            break;
                        // Ids 7 and above, other than 8, are skipped.
                        case 8:
                            clientKey = MenuContent.createString(p, subHeader);
                            break;
                        default:
                            MenuContent.skipUnknown(p, subHeader);
                            break;
                    }
                }

                MenuContent.finishHeader(p, itemHeader);
                return new LocationUpdateParams(count, config, contextToken, parcelableId, interceptor, observerHandle, clientKey);
            }
            case 11: {
                java.lang.String packageName = null;
                java.lang.String sessionId = null;
                java.lang.String token = null;
                ArrayList sessionList = null;
                int version = 0;
                SessionInfo prior = null;

                int sessionEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < sessionEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            version = MenuContent.readInt(p, header);
                            break;
                        case 3:
                            packageName = MenuContent.createString(p, header);
                            break;
                        case 4:
                            sessionId = MenuContent.createString(p, header);
                            break;
                        case 6:
                            token = MenuContent.createString(p, header);
                            break;
                        case 7:
                            // Field 7 is another SessionInfo read through the same CREATOR, so one
                            // session can carry an earlier one nested inside it.
                            prior = (SessionInfo) MenuContent.readParcelable(p, header, SessionInfo.CREATOR);
                            break;
                        case 8:
                            // Field 8 is a typed list of ParcelableAttribute. Ids 2 and 5 are not
                            // handled and are skipped.
                            sessionList = MenuContent.createTypedArrayList(p, header, ParcelableAttribute.CREATOR);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, sessionEnd);
                return new SessionInfo(version, packageName, sessionId, token, sessionList, prior);
            }
            case 12: {
                Status status = null;

                int statusEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < statusEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 holds a Status decoded with its own CREATOR; the response is
                            // built with null status if the field is absent.
                            status = (Status) MenuContent.readParcelable(p, header, Status.CREATOR);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, statusEnd);
                return new StatusResponse(status);
            }
            case 13:
                // Delegated to the class's Parcel constructor, so the read order for this kind
                // lives in that class.
                return new AppInfoItem(p);
            case 14:
                return new ParcelableAccount(p);
            case 15: {
                ParcelableKeyValue kv = new ParcelableKeyValue();
                // No header: a string and then an int are read raw, so the writer must emit them
                // in that order.
                kv.stringValue = p.readString();
                kv.intValue = p.readInt();
                return kv;
            }
            case 16: {
                ParcelableRecord record = new ParcelableRecord();
                record.title = null;
                record.names = new ArrayList();
                record.accountList = new ArrayList();
                // Read as raw values in fixed sequence: tags, labels, the AppInfoItem array,
                // version, title, names, accounts, then entries. Moving any read shifts every
                // value after it.
                record.tags = p.createStringArrayList();
                record.labels = p.createStringArrayList();
                record.appInfos = p.createTypedArray(AppInfoItem.CREATOR);
                record.version = p.readInt();
                record.title = p.readString();
                record.names = p.createStringArrayList();
                record.accountList = p.createTypedArrayList(ParcelableAccount.CREATOR);
                // Entries are decoded element by element with ParcelableKeyValue's creator, the
                // element type of case 15.
                record.entries = p.createTypedArrayList(ParcelableKeyValue.CREATOR);
                return record;
            }
            case 17:
                return new ParcelableEntry(p);
            case 18: {
                // The block end is taken before defaults, as in case 10; fields 1 to 7 map in
                // order to the constructor arguments.
                int authHeader = MenuContent.readHeader(p);
                boolean pending = false;
                int userId = 0;
                java.lang.String packageName = null;
                BooleanHolder isStrongBox = null;
                TransportDescriptor transport = null;
                CredentialDescriptorList requestedCredentials = null;
                ConnectionOptions connectionOptions = null;

                while (p.dataPosition() < authHeader) {
                    int subHeader = p.readInt();
                    switch ((char) subHeader) {
                        case 1:
                            // Field 1 nests a BooleanHolder block, which its creator reads in full
                            // before this loop continues.
                            isStrongBox = (BooleanHolder) MenuContent.readParcelable(p, subHeader, BooleanHolder.CREATOR);
                            break;
                        case 2:
                            // Field 2 nests a CredentialDescriptorList, whose fields include
                            // resident-key and attachment settings kept as strings.
                            requestedCredentials = (CredentialDescriptorList) MenuContent.readParcelable(p, subHeader, CredentialDescriptorList.CREATOR);
                            break;
                        case 3:
                            packageName = MenuContent.createString(p, subHeader);
                            break;
                        case 4:
                            pending = MenuContent.readBoolean(p, subHeader);
                            break;
                        case 5:
                            userId = MenuContent.readInt(p, subHeader);
                            break;
                        case 6:
                            // Fields 6 and 7 nest a TransportDescriptor and ConnectionOptions,
                            // each read through its own creator.
                            transport = (TransportDescriptor) MenuContent.readParcelable(p, subHeader, TransportDescriptor.CREATOR);
                            break;
                        case 7:
                            connectionOptions = (ConnectionOptions) MenuContent.readParcelable(p, subHeader, ConnectionOptions.CREATOR);
                            break;
                        default:
                            MenuContent.skipUnknown(p, subHeader);
                            break;
                    }
                }

                MenuContent.finishHeader(p, authHeader);
                return new AuthenticatorResponseSet(isStrongBox, requestedCredentials, packageName, pending, userId, transport, connectionOptions);
            }
            case 19: {
                PendingIntent pendingIntent = null;

                int pendingEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < pendingEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Cases 19 and 26 read the same single PendingIntent in field 1 but
                            // return different classes; only the type number decides which.
                            pendingIntent = (PendingIntent) MenuContent.readParcelable(p, header, PendingIntent.CREATOR);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, pendingEnd);
                return new PendingIntentHolder(pendingIntent);
            }
            case 20: {
                java.lang.String clientId = null;
                java.lang.String challenge = null;
                java.lang.String origin = null;
                java.lang.String extensions = null;
                boolean forceLogin = false;
                // All six fields are optional. Missing strings stay null, forceLogin stays false
                // and expiration stays 0.
                int expiration = 0;

                int cookieEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < cookieEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Ids 1 to 6 map in order to the six constructor arguments.
                            clientId = MenuContent.createString(p, header);
                            break;
                        case 2:
                            challenge = MenuContent.createString(p, header);
                            break;
                        case 3:
                            origin = MenuContent.createString(p, header);
                            break;
                        case 4:
                            extensions = MenuContent.createString(p, header);
                            break;
                        case 5:
                            forceLogin = MenuContent.readBoolean(p, header);
                            break;
                        case 6:
                            expiration = MenuContent.readInt(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, cookieEnd);
                return new ClientDataHolder(clientId, challenge, origin, extensions, forceLogin, expiration);
            }
            case 21: {
                boolean requireResident = false;
                boolean preferPlatform = false;
                boolean requireUv = false;
                java.lang.String residentKey = null;
                java.lang.String attachment = null;
                java.lang.String conveyance = null;
                ArrayList allowedIds = null;

                int listEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < listEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        // Fields 1 to 7 map in order to the constructor arguments. The
                        // resident-key and attachment values stay raw strings and are not parsed
                        // here.
                        case 1:
                            requireResident = MenuContent.readBoolean(p, header);
                            break;
                        case 2:
                            residentKey = MenuContent.createString(p, header);
                            break;
                        case 3:
                            attachment = MenuContent.createString(p, header);
                            break;
                        case 4:
                            preferPlatform = MenuContent.readBoolean(p, header);
                            break;
                        case 5:
                            conveyance = MenuContent.createString(p, header);
                            break;
                        case 6:
                            // Field 6 is a list of strings; it stays null if absent.
                            allowedIds = MenuContent.createStringArrayList(p, header);
                            break;
                        case 7:
                            requireUv = MenuContent.readBoolean(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, listEnd);
                return new CredentialDescriptorList(requireResident, residentKey, attachment, preferPlatform, conveyance, allowedIds, requireUv);
            }
            case 22: {
                java.lang.String connectionType = null;
                boolean rawCoord = false;

                int connEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < connEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is a boolean and field 2 a string, but the constructor takes
                            // the string first.
                            rawCoord = MenuContent.readBoolean(p, header);
                            break;
                        case 2:
                            connectionType = MenuContent.createString(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, connEnd);
                return new ConnectionOptions(connectionType, rawCoord);
            }
            case 23: {
                byte[] tagBytes = null;
                java.lang.String transportType = null;
                boolean forced = false;

                int transEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < transEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Constructor order matches ids 1 to 3: the flag, the byte array, then
                            // the string.
                            forced = MenuContent.readBoolean(p, header);
                            break;
                        case 2:
                            tagBytes = MenuContent.createByteArray(p, header);
                            break;
                        case 3:
                            transportType = MenuContent.createString(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, transEnd);
                return new TransportDescriptor(forced, tagBytes, transportType);
            }
            case 24: {
                boolean booleanValue = false;

                int boolEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < boolEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Defaults to false when field 1 is absent.
                            booleanValue = MenuContent.readBoolean(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, boolEnd);
                return new BooleanHolder(booleanValue);
            }
            case 25: {
                NameValuePair nameValuePair = null;
                java.lang.String description = null;
                int priority = 0;

                int credEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < credEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 nests a NameValuePair, the kind built by case 27, decoded
                            // through its CREATOR. Priority defaults to 0.
                            nameValuePair = (NameValuePair) MenuContent.readParcelable(p, header, NameValuePair.CREATOR);
                            break;
                        case 2:
                            description = MenuContent.createString(p, header);
                            break;
                        case 3:
                            priority = MenuContent.readInt(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, credEnd);
                return new CredentialEntry(nameValuePair, description, priority);
            }
            case 26: {
                PendingIntent pi = null;

                int piEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < piEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Same layout as case 19; the object is wrapped in IntentHolder
                            // instead of PendingIntentHolder.
                            pi = (PendingIntent) MenuContent.readParcelable(p, header, PendingIntent.CREATOR);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, piEnd);
                return new IntentHolder(pi);
            }
            case 27: {
                java.lang.String detailName = null;
                java.lang.String detailValue = null;

                int detailEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < detailEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Two string fields, ids 1 and 2; either may be absent and stay null.
                            detailName = MenuContent.createString(p, header);
                            break;
                        case 2:
                            detailValue = MenuContent.createString(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, detailEnd);
                return new NameValuePair(detailName, detailValue);
            }
            case 28: {
                java.lang.String pickerUrl = null;

                int pickerEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < pickerEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            // Only field 1 is read; every other id is skipped.
                            pickerUrl = MenuContent.createString(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, pickerEnd);
                return new SingleStringHolder(pickerUrl);
            }
            // Handles type 29 and any unmapped number. It reads two optional strings from ids 1
            // and 2 into a SearchRequest.
            default: {
                java.lang.String method = null;
                java.lang.String fallback = null;

                int searchEnd = MenuContent.readHeader(p);

                while (p.dataPosition() < searchEnd) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            method = MenuContent.createString(p, header);
                            break;
                        case 2:
                            fallback = MenuContent.createString(p, header);
                            break;
                        default:
                            MenuContent.skipUnknown(p, header);
                            break;
                    }
                }

                MenuContent.finishHeader(p, searchEnd);
                return new SearchRequest(method, fallback);
            }
        }
    }
}
