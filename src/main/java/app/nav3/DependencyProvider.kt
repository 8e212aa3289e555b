/*
 * Builds one object of the dependency graph each time get() is called. A DependencyProvider holds
 * the AppGraph it reads from and a slot number, and get() runs the branch for that slot. Slot 0
 * assembles the Room database step by step, checking migrations, auto migration specs and type
 * converters before it returns the result as AppDatabase. Slot 4 takes Firestore's default
 * instance, and each other slot calls one constructor. Slots get their collaborators by calling
 * get() on AppGraph properties and casting the result, so each property must yield exactly the
 * type its cast expects, or a ClassCastException is thrown. The application context comes from the
 * AppGraph's context module through the two extension properties below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.nav3

import android.app.ActivityManager
import android.content.Context

import com.google.firebase.firestore.FirebaseFirestore
import com.evletia.annuairepro242.data.local.AppDatabase

import app.directory2.ProfileRepository
import app.directory2.LocationRepository
import app.directory2.CategoryRepository
import app.directory2.ModerationRepository
import app.directory2.WhatsAppVerifier
import app.directory2.ProfileImportRepository
import app.directory2.PostRepository
import app.directory2.GalleryRepository
import app.directory2.BoostRepository
import app.directory2.ApiService
import app.directory2.ProfileRepository2
import app.directory2.CityRepository
import app.directory2.CatalogClient
import app.directory2.PaidAdCache

import app.engagement.EngagementStore
import app.engagement.EngagementSyncManager
import app.engagement.TopicSubscriptionManager
import app.engagement.ExposureTracker
import app.engagement.InboxStorage
import app.directory.ImageUploader
import app.offline.OfflineKeeper
import app.directory2.AiChecker
import app.directory2.BoostAdminRepository
import app.directory2.ModerationPanel
import app.update.UpdateChecker
import app.update.UpdateStateHolder

import fa.t1_2

import q.w1_2

import ca.h
import fd.a
import fd.b
import m.a
import nf.coroutineContext
import s5.a
import s5.b
import s5.c
import s5.d
import s5.e
import s5.f
import s5.h
import s5.i
import s5.j
import s5.q
import s5.r

import java.util.Arrays
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import java.util.concurrent.Executor

// The slots read the application context as container.contextModule.context; AppGraph keeps the
// module as appContext, and the module hands the context out through its generated factory.
private val AppGraph.contextModule: ApplicationContextModule get() = appContext
private val ApplicationContextModule.context: Context get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * Each instance serves a single slot: providerId is fixed at construction, so an instance always
 * runs the same branch of get(). container is read only when get() runs, never in the constructor.
 */
class DependencyProvider(
    val container: AppGraph,
    val providerId: Int,
) : vd.c_2<Any> {
    /**
     * Slot 0 builds the Room database, so it must be ready before any slot that casts
     * container.firestoreRepo.get() to AppDatabase.
     */
    override fun `get`(): Any {
        // Each call runs the chosen branch again and does not look for an earlier result. An id
        // outside 0 to 27 reaches the else branch and throws AssertionError carrying that id.
        return when (providerId) {
            0 -> {
                val context: Context = container.contextModule.context
                // The name is a constant, so this check gives the same outcome on every call. When
                // ef.k_2.B0 returns true, the build stops here before any configuration or
                // reflection work is done.
                if (ef.k_2.B0("annuairepro242.db")) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                val callbacks = ArrayList<Any?>()
                val typeConverters = ArrayList<Any?>()
                // migrationContainer is filled with the explicit migrations below and then passed
                // into the configuration. callbacks and typeConverters stay empty here.
                val migrationContainer = m.b_2(1)
                // migrationsNotRequiredFrom is created empty and handed to the configuration; the
                // version check below compares every collected migration value against it.
                val migrationsNotRequiredFrom: MutableSet<Int> = LinkedHashSet()
                val migrationVersions = LinkedHashSet<Int>()
                val autoMigrationSpecs = ArrayList<Any?>()
                val databaseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase::class.java)
                val migrations = arrayOf<fd.a_2>(AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6)
                // Collects the a and b values of both migrations into a LinkedHashSet. Duplicate
                // values collapse into one entry, so each distinct value is checked only once.
                for (index in 0 until 2) {
                    val migration = migrations[index]
                    migrationVersions.add(migration.a)
                    migrationVersions.add(migration.b)
                }
                // The copy is registered in array order, so MIGRATION_4_5 goes into
                // migrationContainer before MIGRATION_5_6.
                val migrationsCopy = Arrays.copyOf(migrations, 2)
                for (migration in migrationsCopy) {
                    migrationContainer.a(migration)
                }
                // Any collected value that is also in migrationsNotRequiredFrom aborts the build
                // with IllegalArgumentException. The message is built by ue.a_2.e from that value
                // and the fixed text.
                if (!migrationVersions.isEmpty()) {
                    val versionIterator = migrationVersions.iterator()
                    while (versionIterator.hasNext()) {
                        val version = (versionIterator.next() as Number).toInt()
                        if (migrationsNotRequiredFrom.contains(version)) {
                            val message = ue.a_2.e(version,
                                "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: ")
                                .toString()
                            throw IllegalArgumentException(message)
                        }
                    }
                }
                val openHelperFactory = gd.d_2(7)
                // Example: a device whose ActivityManager reports low RAM gets TRUNCATE, and any
                // other device gets WRITE_AHEAD_LOGGING. If the service is missing or is not an
                // ActivityManager, the result is also TRUNCATE.
                val systemService = context.getSystemService("activity")
                val activityManager: ActivityManager? = if (systemService is ActivityManager) systemService else null
                val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) {
                    s5.p_2.WRITE_AHEAD_LOGGING
                } else {
                    s5.p_2.TRUNCATE
                }
                // One executor instance fills both executor positions of the configuration.
                val ioExecutor = j.b_2.n
                // Later steps read the configuration back: configuration.r holds the provided
                // specs, q the provided converters, d the migrations, and h and i the executors
                // stored on the database.
                val configuration = s5.a_2(context, "annuairepro242.db", openHelperFactory, migrationContainer,
                    callbacks, false, journalMode, ioExecutor, ioExecutor, null, false, true,
                    migrationsNotRequiredFrom, null, null, null, typeConverters, autoMigrationSpecs, false, null, null)

                // Locate and instantiate the generated "<Name>_Impl" class of the database
                val jvmClass: Class<*> = u0.i_2.H(databaseClass)
                // Example: for a canonical name a.b.Outer.Inner in package a.b, the package and
                // its dot are cut off, leaving Outer.Inner. That name is passed through ef.r_2.h0
                // with '.' and '_', and _Impl is appended. A class with an empty package name
                // keeps its whole canonical name and gets no prefix.
                val packageName: String = jvmClass.getPackage()?.name ?: ""
                var canonicalName: String = jvmClass.canonicalName!!
                if (packageName.length != 0) {
                    canonicalName = canonicalName.substring(packageName.length + 1)
                }
                val implName: String = ef.r_2.h0(canonicalName, '.', '_') + "_Impl"
                val instance: Any = try {
                    // The implementation class is loaded and initialized through the database
                    // class's own class loader, then built with its no-argument constructor. Each
                    // of the three caught reflective failures is rethrown as RuntimeException with
                    // its own message and the original exception as cause.
                    val implClass = Class.forName(if (packageName.length == 0) implName else packageName + "." + implName,
                        true, jvmClass.classLoader)
                    implClass.getDeclaredConstructor().newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException("Cannot find implementation for " + jvmClass.canonicalName + ". " + implName
                        + " does not exist. Is Room annotation processor correctly configured?", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor " + jvmClass.canonicalName, e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of " + jvmClass.canonicalName, e)
                }
                // From here until the branch returns, the instance is configured through its
                // s5.q_2 fields, then handed back as AppDatabase.
                val database = instance as s5.q_2
                database.j = true
                var openDelegate: q4.g_2?
                try {
                    // If database.c() throws ie.i_2, the open delegate is treated as absent
                    // instead of the exception being passed on.
                    openDelegate = database.c() as q4.g_2
                } catch (e: ie.i_2) {
                    openDelegate = null
                }
                if (openDelegate == null) {
                    val compatHelper = w1_2(database)
                    val compatTransaction = app.core2.ReferenceDispatcher(2, database, s5.r_2::class.java, "compatTransactionCoroutineExecute",
                        "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        1, 6)
                    ca.w_2(configuration, compatHelper, compatTransaction)
                    throw NullPointerException()
                }
                val transactionWrapper = app.core2.ReferenceDispatcher(2, database, s5.r_2::class.java, "compatTransactionCoroutineExecute",
                    "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    1, 7)
                // database.e must be set here because the wrapper walks at the end of this branch
                // read database.e.h.
                database.e = ca.w_2(configuration, openDelegate, transactionWrapper)
                database.f = database.b()

                // Match each required auto migration spec with a provided one
                val autoMigrationSpecMap = LinkedHashMap<Any?, Any?>()
                // Every spec class the database requires must match a provided spec by isInstance.
                // The search runs from the last provided spec back to the first, so when two
                // provided specs match, the later one wins. The match is flagged in usedSpecs and
                // stored in autoMigrationSpecMap under the spec class. Example: if the provided
                // list is [A1, A2] and both are instances of A, the result is A→A2, and only index
                // 1 is flagged.
                val requiredSpecs = database.d()
                val providedSpecs = configuration.r
                val size = providedSpecs.size
                val usedSpecs = BooleanArray(size)
                val specIterator = requiredSpecs.iterator()
                while (true) {
                    val hasNext = specIterator.hasNext()
                    var foundIndex = -1
                    if (!hasNext) {
                        break
                    }
                    val specClass = specIterator.next() as cf.c_2
                    var index = providedSpecs.size - 1
                    if (index >= 0) {
                        while (true) {
                            val next = index - 1
                            val candidate = providedSpecs.get(index)
                            if ((specClass as kotlin.reflect.KClass<*>).isInstance(candidate)) {
                                usedSpecs[index] = true
                                foundIndex = index
                                break
                            }
                            if (next < 0) {
                                break
                            }
                            index = next
                        }
                    }
                    // foundIndex is reset to -1 at the start of each pass, so a required spec with
                    // no match throws here, including when no specs were provided.
                    if (foundIndex < 0) {
                        throw IllegalArgumentException("A required auto migration spec (" + (specClass as kotlin.reflect.KClass<*>).qualifiedName
                            + ") is missing in the database configuration.")
                    }
                    autoMigrationSpecMap.put(specClass, providedSpecs.get(foundIndex))
                }
                // This reverse pass rejects any provided spec that the loop above did not flag, so
                // the provided list may hold only specs the database asks for. In the [A1, A2]
                // example, A1 stays unflagged and the build fails here.
                var specIndex = providedSpecs.size - 1
                if (specIndex >= 0) {
                    while (true) {
                        val next = specIndex - 1
                        if (specIndex >= size || !usedSpecs[specIndex]) {
                            throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                        }
                        if (next < 0) {
                            break
                        }
                        specIndex = next
                    }
                }
                // database.a receives the matched specs and returns migrations. Each migration is
                // added only if the configured map has no entry from its a value to its b value,
                // so an explicitly supplied migration for the same pair is kept. When the start
                // value maps to null, je.u_2.a is used for the lookup.
                for (migration in database.a(autoMigrationSpecMap) as List<fd.a_2>) {
                    val startVersion = migration.a
                    val endVersion = migration.b
                    val configuredMigrations = configuration.d
                    val migrationsByStart = configuredMigrations.a
                    val containsKey: Boolean
                    if (migrationsByStart.containsKey(startVersion)) {
                        var targets = migrationsByStart.get(startVersion) as Map<Any?, Any?>?
                        if (targets == null) {
                            targets = je.u_2.a as Map<Any?, Any?>
                        }
                        containsKey = targets.containsKey(endVersion)
                    } else {
                        containsKey = false
                    }
                    if (!containsKey) {
                        configuredMigrations.a(migration)
                    }
                }

                // Match each required type converter with a provided one
                val converterMap = database.e()
                val providedConverters = configuration.q
                val usedConverters = BooleanArray(providedConverters.size)
                for (entry in converterMap.entries as Set<Map.Entry<Any?, Any?>>) {
                    val key = entry.key as cf.c_2
                    for (converterClass in entry.value as List<cf.c_2>) {
                        var index = providedConverters.size - 1
                        var found = false
                        if (index >= 0) {
                            while (true) {
                                val next = index - 1
                                val candidate = providedConverters.get(index)
                                if ((converterClass as kotlin.reflect.KClass<*>).isInstance(candidate)) {
                                    usedConverters[index] = true
                                    found = true
                                    break
                                }
                                if (next < 0) {
                                    break
                                }
                                index = next
                            }
                        }
                        // The search loop stops at index 0 even when nothing matched, so index is
                        // reset to -1 here. Without this, a one-element list that fails to match
                        // would hand back element 0 as the converter.
                        if (!found) {
                            index = -1
                        }
                        if (index < 0) {
                            throw IllegalArgumentException("A required type converter (" + (converterClass as kotlin.reflect.KClass<*>).qualifiedName
                                + ") for " + (key as kotlin.reflect.KClass<*>).qualifiedName
                                + " is missing in the database configuration.")
                        }
                        val converter = providedConverters.get(index)
                        database.i.put(converterClass, converter)
                    }
                }
                // Every provided converter must have been flagged by the matching above. An unused
                // converter throws, and the converter itself is printed in the message.
                var converterIndex = providedConverters.size - 1
                if (converterIndex >= 0) {
                    while (true) {
                        val next = converterIndex - 1
                        if (!usedConverters[converterIndex]) {
                            throw IllegalArgumentException("Unexpected type converter " + providedConverters.get(converterIndex)
                                + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                        }
                        if (next < 0) {
                            break
                        }
                        converterIndex = next
                    }
                }
                // The order of these steps matters. database.c must be set before the scope is
                // built from it, and database.d must be set before database.b, which adds
                // database.d to the scope's context.
                database.c = configuration.h
                val transactionExecutor: Executor = configuration.i
                database.d = s5.w_2(transactionExecutor)
                val coroutineScope = hf.f0_2.b(t1_2.H(hf.f0_2.m(database.c), hf.f0_2.c()))
                database.a = coroutineScope
                val scopeContext: me.h_2 = coroutineScope.coroutineContext
                database.b = scopeContext.plus(hf.f0_2.m(database.d))

                // Unwrap the connection manager's helper
                var supportHelper = database.e.h as c6.b_2?
                while (supportHelper != null && supportHelper !is w5.b_2) {
                    supportHelper = if (supportHelper is s5.b_2) supportHelper.i() else null
                }
                val supportOpenHelper = supportHelper as w5.b_2?
                var compatHelper = database.e.h as c6.b_2?
                while (compatHelper != null && compatHelper !is w5.a_2) {
                    compatHelper = if (compatHelper is s5.b_2) compatHelper.i() else null
                }
                val compatOpenHelper = compatHelper as w5.a_2?

                database as AppDatabase
            }
            1 -> {
                // Casts container.keyValueStore to EngagementStore and container.preferencesRepo
                // to ProfileRepository2, so both providers run when this slot is built.
                val keeper: OfflineKeeper = OfflineKeeper(
                    container.keyValueStore.get() as EngagementStore,
                    container.preferencesRepo.get() as ProfileRepository2)

                keeper
            }
            2 -> {
                // Needs nothing but the application context, so this slot does not depend on any
                // other slot.
                val store: EngagementStore = EngagementStore(container.contextModule.context)

                store
            }
            3 -> {
                // The database comes from container.firestoreRepo, so a failure while building the
                // database also stops this repository from being built. Slots 9 and 24 depend on
                // it in the same way.
                val repository: ProfileRepository2 = ProfileRepository2(
                    container.jobSearchRepo.get() as FirebaseFirestore,
                    container.firestoreRepo.get() as AppDatabase,
                    container.contextModule.context)

                repository
            }
            4 -> {
                // This uses Firestore's default instance; every repository below that takes
                // FirebaseFirestore gets it through container.jobSearchRepo.
                val firebaseFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

                firebaseFirestore
            }
            5 -> {
                // Whatever container.profileRepo yields must be a TopicSubscriptionManager, and
                // container.jobAlertsRepo must yield an ApiService.
                val manager: EngagementSyncManager = EngagementSyncManager(
                    container.contextModule.context,
                    container.keyValueStore.get() as EngagementStore,
                    container.jobAlertsRepo.get() as ApiService,
                    container.profileRepo.get() as TopicSubscriptionManager)

                manager
            }
            6 -> {
                // Wraps the value of container.applicationsRepo, cast to InboxStorage. Slots 5, 13
                // and 15 reach an ApiService through container.jobAlertsRepo.
                val apiService: ApiService = ApiService(container.applicationsRepo.get() as InboxStorage)

                apiService
            }
            7 -> {
                val inboxStorage: InboxStorage = InboxStorage(container.contextModule.context)

                inboxStorage
            }
            8 -> {
                // Besides the context, this slot reads three other properties. It uses the same
                // container.feedRepo cast to CategoryRepository that slot 22 uses.
                val manager: TopicSubscriptionManager = TopicSubscriptionManager(
                    container.contextModule.context,
                    container.keyValueStore.get() as EngagementStore,
                    container.preferencesRepo.get() as ProfileRepository2,
                    container.feedRepo.get() as CategoryRepository)

                manager
            }
            9 -> {
                val repository: CategoryRepository = CategoryRepository(
                    container.jobSearchRepo.get() as FirebaseFirestore,
                    container.firestoreRepo.get() as AppDatabase)

                repository
            }
            10 -> {
                val checker: UpdateChecker = UpdateChecker(container.contextModule.context)

                checker
            }
            11 -> {
                // Only this slot and slot 17 build their object with a no-argument constructor and
                // read nothing from container.
                val updateStateHolder: UpdateStateHolder = UpdateStateHolder()

                updateStateHolder
            }
            12 -> {
                val whatsAppVerifier: WhatsAppVerifier = WhatsAppVerifier(container.contextModule.context)

                whatsAppVerifier
            }
            13 -> {
                // Takes six collaborators from six different container properties, each cast to
                // the parameter type its constructor expects. A property yielding any other type
                // stops the build with ClassCastException.
                val moderationPanel: ModerationPanel = ModerationPanel(
                    container.notificationsRepo.get() as BoostAdminRepository,
                    container.settingsRepo.get() as GalleryRepository,
                    container.cacheRepo.get() as ModerationRepository,
                    container.searchHistoryRepo.get() as ProfileImportRepository,
                    container.rewardsRepo.get() as PostRepository,
                    container.jobAlertsRepo.get() as ApiService)

                moderationPanel
            }
            14 -> {
                val boostAdminRepository: BoostAdminRepository = BoostAdminRepository(
                    container.jobSearchRepo.get() as FirebaseFirestore)

                boostAdminRepository
            }
            15 -> {
                // container.syncRepo must yield an ImageUploader and container.remoteConfigRepo an
                // AiChecker. ApiService again comes through container.jobAlertsRepo.
                val galleryRepository: GalleryRepository = GalleryRepository(
                    container.syncRepo.get() as ImageUploader,
                    container.remoteConfigRepo.get() as AiChecker,
                    container.jobAlertsRepo.get() as ApiService)

                galleryRepository
            }
            16 -> {
                val imageUploader: ImageUploader = ImageUploader(container.contextModule.context)

                imageUploader
            }
            17 -> {
                val aiChecker: AiChecker = AiChecker()

                aiChecker
            }
            18 -> {
                val moderationRepository: ModerationRepository = ModerationRepository(
                    container.jobSearchRepo.get() as FirebaseFirestore)

                moderationRepository
            }
            19 -> {
                val profileImportRepository: ProfileImportRepository = ProfileImportRepository(
                    container.contextModule.context,
                    container.jobSearchRepo.get() as FirebaseFirestore)

                profileImportRepository
            }
            20 -> {
                val companyRepository: PostRepository = PostRepository(container.contextModule.context)

                companyRepository
            }
            21 -> {
                val settingsRepository: BoostRepository = BoostRepository(
                    container.jobSearchRepo.get() as FirebaseFirestore)

                settingsRepository
            }
            22 -> {
                // Combines a CatalogClient from container.reviewsRepo, the CategoryRepository from
                // container.feedRepo, and Firestore from container.jobSearchRepo.
                val profileRepository: ProfileRepository = ProfileRepository(
                    container.reviewsRepo.get() as CatalogClient,
                    container.feedRepo.get() as CategoryRepository,
                    container.jobSearchRepo.get() as FirebaseFirestore)

                profileRepository
            }
            23 -> {
                val catalogClient: CatalogClient = CatalogClient(container.contextModule.context)

                catalogClient
            }
            24 -> {
                val locationRepository: LocationRepository = LocationRepository(
                    container.contextModule.context,
                    container.firestoreRepo.get() as AppDatabase)

                // Like slot 3, this repository also receives the database from
                // container.firestoreRepo, together with the context.
                locationRepository
            }
            25 -> {
                val exposureTracker: ExposureTracker = ExposureTracker(container.contextModule.context)

                exposureTracker
            }
            26 -> {
                val paidAdCache: PaidAdCache = PaidAdCache(container.jobSearchRepo.get() as FirebaseFirestore)

                paidAdCache
            }
            27 -> {
                // This is the highest slot; ids above 27 fall to the AssertionError branch.
                val repository: CityRepository = CityRepository(container.jobSearchRepo.get() as FirebaseFirestore)

                repository
            }
            else -> throw AssertionError(providerId)
        }
    }
}
