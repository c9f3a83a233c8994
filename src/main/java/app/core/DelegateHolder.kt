/*
 * Wraps one untyped delegate object and, depending on which constructor built it, acts as one of
 * several unrelated adapters. These include a Polly endpoint resolver, an auth-scheme and
 * auth-option resolver, a bitmap-to-tensor loader, a keyset helper, a preference-backed singleton,
 * an EditText hook, a load-state flow and a pass-through to a ValueReader. Each constructor stores
 * a delegate of a specific type and sets the integer kind, and each method casts delegate to the
 * type it expects, so calling a method that does not match the constructor used fails with
 * ClassCastException. resolveList, resolveAuthScheme, onFailure, onSuccess and clone branch on
 * kind to choose their cast and behaviour. The companion object holds a lazily created
 * process-wide instance built from the application context, plus static helpers for random key ids
 * and network transport names.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Region
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.widget.EditText

import anonymous.NoAuthScheme

import atomic.StateCell

import auth.EndpointConfigException
import auth.SchemeHandler
import auth.SchemeLookup

import base.BuiltConfig
import base.UrlText

import callbacks.ResultCallback

import capture.ClosableResource
import capture.MutableConfigSource

import cells.StateCells

import checks.Checks

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import config.MutableOptions
import config.Option
import config.Options
import config.OptionsSnapshot

import defaultauth.DefaultAuthConfig

import endpoint.ResolvedEndpoint

import flows.MutableValueFlow
import flows.StateFlows

import handles.KeysetHandleView

import identity.AccountKeys

import image.ColorLayout
import image.ImageSource

import inject.InstanceProvider

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections

import keyset.KeyEntry
import keyset.KeyState
import keyset.KeyTemplateSpec
import keyset.Keyset
import keyset.KeysetBuilder
import keyset.PrefixType

import lists.ListOps

import loading.FixedState
import loading.LoadCallback

import lookup.Descriptor
import lookup.FieldReader
import lookup.Partitions

import metrics.BusinessMetrics
import metrics.MetricFlag

import net.Address
import net.UrlFactory

import opattrs.OperationAttributes

import opauth.OperationAuthConfig

import operation.AuthOptionsResolver
import operation.AuthRequest
import operation.EndpointRequest
import operation.EndpointResolver

import optionalauth.OptionalAuthConfig

import org.json.JSONException
import org.tensorflow.lite.DataType

import polly.PollyConfig

import pollyendpoints.PollyPartitions

import provision.ValueFactory

import reading.ValueReader

import registry.KeyRegistry

import s3metrics.S3Metric

import schemes.SchemeId

import serial.DecodeException
import serial.Decoder
import serial.ValueDecoder

import session.Sequencer
import session.SessionState

import signedauth.SignedAuthConfig

import snapshot.MutableValueState
import snapshot.States
import snapshot.ValueHolder
import snapshot.ValueState

import state.FinalState
import state.InitialState
import state.LoadState
import state.PendingState
import state.ProgressState

import support.EditTextHelper
import support.EndpointKeys

import tasks.PendingTask

import tensor.TensorData

import textedit.EditTextWatcher
import textedit.WatchingEditableFactory

import textinit.TextProcessor

/**
 * Kind codes set by the typed constructors are 0 for Context, 6 for PollyConfig, 7 for Sequencer,
 * 11 for OperationAuthConfig, 14 for EditText, 23 for DefaultAuthConfig, 27 for
 * OptionalAuthConfig, 28 for Bitmap and 29 for SignedAuthConfig; the Int and (Any, Int)
 * constructors take kind from their argument.
 */
class DelegateHolder(@JvmField val kind: Int, forNoArg: Boolean) :
    MutableConfigSource,
    ValueFactory,
    EndpointResolver,
    AuthOptionsResolver,
    ResultCallback,
    Decoder,
    ValueDecoder,
    SchemeLookup,
    ImageSource {

    /**
     * The runtime type of this object is fixed by the constructor and can differ from the
     * constructor's parameter: the Sequencer constructor stores a StateCell and the EditText
     * constructor stores an EditTextHelper.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * kind is taken as given here, so for example kind 16 selects the ClosableResource and
     * PendingTask behaviour of onFailure and onSuccess, which then requires delegate to have the
     * matching type.
     */
    constructor(delegate: Any, kind: Int) : this(kind, false) {
        this.delegate = delegate
    }

    /**
     * This is the constructor getInstance uses, so the singleton always has kind DEFAULT_KIND and
     * a PreferenceStore delegate.
     */
    constructor(context: Context) : this(DEFAULT_KIND, false) {
        val holder = PreferenceStore.getInstance(context)
        this.delegate = holder
        // Load existing google sign-in options if available
        holder.savedAccount()
        // The stored options are only read when a non-empty default account name exists, under the
        // key PreferenceStore.keyFor builds from that name.
        val defaultAccount = holder.getString("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(defaultAccount)) {
            val optionsString = holder.getString(PreferenceStore.keyFor("googleSignInOptions", defaultAccount))
            if (optionsString != null) {
                // A JSONException from the stored text is swallowed, so construction still
                // completes with the store as delegate.
                try {
                    GoogleSignInOptions.i(optionsString)
                } catch (e: JSONException) {
                    // ignore parse errors
                }
            }
        }
    }

    constructor(delegate: SignedAuthConfig) : this(29, false) {
        this.delegate = delegate
    }

    constructor(delegate: OptionalAuthConfig) : this(27, false) {
        this.delegate = delegate
    }

    constructor(delegate: OperationAuthConfig) : this(11, false) {
        this.delegate = delegate
    }

    constructor(delegate: DefaultAuthConfig) : this(23, false) {
        this.delegate = delegate
    }

    constructor(delegate: PollyConfig) : this(6, false) {
        this.delegate = delegate
    }

    /**
     * A null bitmap or any config other than ARGB_8888 is rejected before delegate is set; clone
     * passes its copy back through this constructor, so the check runs again there.
     */
    constructor(delegate: Bitmap) : this(28, false) {
        Checks.checkNotNull(delegate, "Cannot load null bitmap.")
        Checks.checkArgument(
            delegate.getConfig().equals(Bitmap.Config.ARGB_8888),
            "Only supports loading ARGB_8888 bitmaps."
        )
        this.delegate = delegate
    }

    /**
     * The Sequencer argument itself is not kept; delegate becomes a new StateCell starting in
     * SessionState.PENDING, which markCreated later swaps.
     */
    constructor(delegate: Sequencer) : this(7, false) {
        this.delegate = StateCells.create(SessionState.PENDING)
    }

    constructor(delegate: EditText) : this(14, false) {
        // delegate ends up as this helper, which links the EditText with its watcher, not the
        // EditText itself.
        val helper = EditTextHelper()
        helper.editText = delegate
        val watcher = EditTextWatcher(delegate)
        helper.textWatcher = watcher
        delegate.addTextChangedListener(watcher)
        // Double-checked creation of one shared factory: the outer check skips the lock once it
        // exists, and the inner check under LOCK stops two threads from both creating one.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.LOCK) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        // The class is looked up without being initialized (false argument), using
                        // the factory's own class loader.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (t: Throwable) {
                        // watcherClass stays unset when the class cannot be loaded
                    }
                    // The factory is published after the lookup attempt whatever its outcome.
                    WatchingEditableFactory.instance = factory
                }
            }
        }

        // From here on, Editable objects for this EditText come from the shared factory.
        delegate.setEditableFactory(WatchingEditableFactory.instance)
        this.delegate = helper
    }

    /**
     * kind equals the argument: 3 stores the flow used by updateState and getState, 12 stores an
     * empty Region, and any other value stores the MutableOptions used by getMutableConfig,
     * applyConfig and createSnapshot.
     */
    constructor(delegate: Int) : this(delegate, false) {
        this.delegate = when (delegate) {
            3 -> {
                val flow = StateFlows.create(InitialState)
                flow
            }

            12 -> {
                val region = Region()
                region
            }

            else -> {
                val create = MutableOptions.create()
                create
            }
        }
    }

    /**
     * Shares this holder's monitor with hasKeyWithId and addKey, so building the keyset cannot
     * interleave with choosing a new key id; a keyset with zero keys is refused with
     * GeneralSecurityException.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getKeysetHandle(): KeysetHandleView {
        val keysetHandleBuilder = this.delegate as KeysetBuilder
        val keyset = keysetHandleBuilder.a() as Keyset
        if (keyset.keyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return KeysetHandleView(keyset, 9)
    }

    /**
     * Plain pass-through to a ValueReader delegate, the same pattern as getName, getCount,
     * getFormatter, getScale and isReady.
     */
    override fun getElapsedTime(): Long {
        val config = this.delegate as ValueReader
        return config.getElapsedTime()
    }

    /**
     * The swap to CREATED happens atomically before the previous value is checked, so when the old
     * value was CREATING the exception is thrown but the cell already holds CREATED.
     */
    fun markCreated() {
        val cell = this.delegate as StateCell
        val old = StateCell.STATE.getAndSet(cell, SessionState.CREATED)
        if (old === SessionState.CREATING) throw NullPointerException()
    }

    /**
     * Lock-free update: the current value is read, a target is chosen, and compareAndSet retries
     * the whole step if another thread changed the value in between.
     */
    fun updateState(newState: LoadState) {
        val flow = this.delegate as MutableValueFlow
        do {
            val currentState = flow.value as LoadState
            val desired = when {
                // Pending and initial states accept any new state; for example, a current
                // ProgressState at level 2 with a new level-1 state keeps level 2, the
                // compareAndSet with the same value succeeds, and the loop ends.
                currentState is PendingState || currentState == InitialState -> newState
                // Progress only moves to a higher level
                currentState is ProgressState -> if (newState.level > currentState.level) newState else currentState
                // A FinalState is never replaced, so later updates become no-ops.
                currentState is FinalState -> currentState
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(currentState, desired))
    }

    /**
     * The store's own lock is taken inside the holder's monitor and released in finally even if
     * edit or clear throws; apply() writes the cleared state asynchronously.
     */
    @Synchronized
    fun clearPreferences() {
        val sharedPrefsHelper = this.delegate as PreferenceStore
        val lock = sharedPrefsHelper.lock
        lock.lock()
        try {
            val editor = sharedPrefsHelper.prefs.edit()
            editor.clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Only valid when delegate is MutableOptions, that is, the Int constructor with a value other
     * than 3 or 12, or the (Any, Int) constructor with such an object.
     */
    override fun getMutableConfig(): MutableOptions {
        return this.delegate as MutableOptions
    }

    override fun getName(): String {
        val config = this.delegate as ValueReader
        return config.getName()
    }

    override fun loadBitmapToTensor(tensor: DataType): TensorData {
        val tensorBuffer = TensorData.createDynamic(tensor)
        // Shape is [height, width, 3], rows first; getPixels with stride w fills intArray row by
        // row.
        val bitmapShape = IntArray(3)
        val bitmap = delegate as Bitmap
        val w = bitmap.getWidth()
        val h = bitmap.getHeight()
        val area = w * h
        bitmapShape[0] = h
        val intArray = IntArray(area)
        bitmapShape[1] = w
        bitmapShape[2] = 3
        bitmap.getPixels(intArray, 0, w, 0, 0, w, h)

        when (tensorBuffer.dataType()) {
            DataType.UINT8 -> {
                val byteArray = ByteArray(area * 3)
                var byteIndex = 0
                for (i in 0 until area) {
                    val v = intArray[i]
                    // Each packed ARGB pixel is split into red, green and blue bytes and alpha is
                    // dropped; for example 0x80FF8000 becomes 255, 128, 0.
                    byteArray[byteIndex++] = ((v shr 16) and 0xFF).toByte()
                    byteArray[byteIndex++] = ((v shr 8) and 0xFF).toByte()
                    byteArray[byteIndex++] = (v and 0xFF).toByte()
                }
                val buffer = ByteBuffer.wrap(byteArray)
                buffer.order(ByteOrder.nativeOrder())

                var allPositive = true
                // Bitmap width and height are never negative, so with this input the check passes.
                for (dim in bitmapShape) {
                    if (dim < 0) {
                        allPositive = false
                        break
                    }
                }
                Checks.checkArgument(allPositive, "Values in TensorBuffer shape should be non-negative.")
                // For a 3-pixel-wide, 2-pixel-high bitmap, area is 6, the array has 18 bytes and
                // the flat size of [2, 3, 3] is 18, so the buffer limit of 18 must equal
                // typeSize() times 18.
                val flatSize = TensorData.computeFlatSize(bitmapShape)
                val expectedElements = tensorBuffer.typeSize() * flatSize
                val sizeMatches = buffer.limit() == expectedElements
                Checks.checkArgument(
                    sizeMatches,
                    "The size of byte buffer and the shape do not match. Expected: $expectedElements Actual: ${buffer.limit()}"
                )
                // A tensor with a fixed shape must already be exactly [h, w, 3]; a dynamic one
                // takes the bitmap's shape.
                if (!tensorBuffer.isDynamic && !Arrays.equals(bitmapShape, tensorBuffer.shape)) {
                    throw IllegalArgumentException()
                }
                // The shape is cloned so the tensor does not share the local array, and the buffer
                // is rewound so reads start at position 0.
                tensorBuffer.shape = bitmapShape.clone()
                tensorBuffer.flatSize = flatSize
                buffer.rewind()
                tensorBuffer.buffer = buffer
                return tensorBuffer
            }

            DataType.FLOAT32 -> {
                // Same red, green, blue order as the byte path, but values stay in the raw 0 to
                // 255 range with no scaling.
                val floatArray = FloatArray(area * 3)
                var floatIndex = 0
                for (i in 0 until area) {
                    val v = intArray[i]
                    floatArray[floatIndex++] = ((v shr 16) and 0xFF).toFloat()
                    floatArray[floatIndex++] = ((v shr 8) and 0xFF).toFloat()
                    floatArray[floatIndex++] = (v and 0xFF).toFloat()
                }
                tensorBuffer.loadArray(floatArray, bitmapShape)
                return tensorBuffer
            }

            else -> {
                // Any data type other than UINT8 or FLOAT32 ends here.
                throw IllegalStateException(
                    "The type of TensorBuffer, ${tensorBuffer.buffer}, is unsupported."
                )
            }
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Kind 28 is the bitmap case: the copy keeps the source's config and mutability and is
        // wrapped in a new holder; other kinds fall through to the default Object clone.
        if (this.kind == 28) {
            val bitmap = this.delegate as Bitmap
            val clonedBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable())
            val clonedHolder = DelegateHolder(clonedBitmap)
            return clonedHolder
        }
        return super.clone()
    }

    override fun onDeserializationAttempt() {
        // Always throws, whatever the kind.
        throw DecodeException("This should not be called during deserialization.")
    }

    override fun getCount(): Int {
        val config = this.delegate as ValueReader
        return config.getCount()
    }

    override fun getBitmap(): Bitmap {
        val bitmap = this.delegate as Bitmap
        return bitmap
    }

    override fun getBitmapConfig(): ColorLayout {
        // Maps the bitmap's config; since the constructor admits only ARGB_8888, this is that
        // config's mapping for holders built from a Bitmap.
        val config = (this.delegate as Bitmap).getConfig()
        val fromBitmapConfig = ColorLayout.fromBitmapConfig(config)
        return fromBitmapConfig
    }

    /**
     * The delegate provider must supply a Context; its package name is returned, and a null name
     * raises the NullPointerException below.
     */
    override fun get(): Any {
        val provider = this.delegate as InstanceProvider
        val instance = provider.get() as Context
        val packageName = instance.getPackageName()
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * The endpoint is built from the partition for the configured region unless endpointUrl is
     * set, in which case that URL is used as is.
     */
    override suspend fun resolveEndpoint(params: EndpointRequest): ResolvedEndpoint {
        val resolver = this.delegate as PollyConfig
        val region = resolver.region
        val useDualStack = resolver.useDualStack
        val useFips = resolver.useFips
        val endpointUrl = resolver.endpointUrl?.text
        // Fails when the operation name is missing from the call context
        val operationName = android.support.v4.media.session.a_2.n(params.context, OperationAttributes.OPERATION_NAME) as String
        val urlFactory = Address.FACTORY

        val endpoint: ResolvedEndpoint
        if (endpointUrl == null) {
            val partition = if (region == null) null else Partitions.find(region, PollyPartitions.ALL)
            // A missing region and a region with no matching partition in PollyPartitions.ALL both
            // give the same Missing Region error.
            if (region == null || partition == null) {
                throw EndpointConfigException("Invalid Configuration: Missing Region", 1)
            }
            val dnsSuffix = partition.dnsSuffix
            val dualStackDnsSuffix = partition.dualStackDnsSuffix
            val supportsDualStack = partition.supportsDualStack
            val supportsFips = partition.supportsFips
            endpoint = if (useFips == true && useDualStack == true) {
                if (supportsFips != true || supportsDualStack != true) {
                    throw EndpointConfigException(
                        "FIPS and DualStack are enabled, but this partition does not support one or both",
                        1
                    )
                }
                // FIPS plus dual-stack requires the partition to support both and uses the
                // dual-stack suffix with the FIPS prefix.
                ResolvedEndpoint(UrlText.parse("https://polly-fips.", region, '.', dualStackDnsSuffix, urlFactory))
            } else if (useFips == true) {
                if (supportsFips != true) {
                    throw EndpointConfigException("FIPS is enabled but this partition does not support FIPS", 1)
                }
                ResolvedEndpoint(UrlText.parse("https://polly-fips.", region, '.', dnsSuffix, urlFactory))
            } else if (useDualStack == true) {
                if (supportsDualStack != true) {
                    throw EndpointConfigException(
                        "DualStack is enabled but this partition does not support DualStack",
                        1
                    )
                }
                ResolvedEndpoint(UrlText.parse("https://polly.", region, '.', dualStackDnsSuffix, urlFactory))
            } else {
                ResolvedEndpoint(UrlText.parse("https://polly.", region, '.', dnsSuffix, urlFactory))
            }
        } else {
            // A custom URL cannot be combined with FIPS or dual-stack; either flag set to true is
            // a configuration error before the URL is parsed.
            if (useFips == true) {
                throw EndpointConfigException("Invalid Configuration: FIPS and custom endpoint are not supported", 1)
            }
            if (useDualStack == true) {
                throw EndpointConfigException(
                    "Invalid Configuration: Dualstack and custom endpoint are not supported",
                    1
                )
            }
            val url = UrlFactory.parse(urlFactory, endpointUrl)
            val endpointAttributes = android.support.v4.media.session.a_2.y()
            // Marks the endpoint as a custom override
            endpointAttributes.put(BusinessMetrics.ENDPOINT_OVERRIDE, true)
            endpoint = ResolvedEndpoint(url, endpointAttributes)
        }

        // Each metric check below is independent, so more than one metric can be emitted; of these
        // endpoint attributes, this method itself sets only ENDPOINT_OVERRIDE.
        val attributes = endpoint.attributes

        if (attributes.contains(BusinessMetrics.ENDPOINT_OVERRIDE)) {
            BusinessMetrics.emit(params.context, MetricFlag.SERVICE_ENDPOINT_OVERRIDE)
        }

        if (attributes.contains(BusinessMetrics.ACCOUNT_ID_ENDPOINT)) {
            BusinessMetrics.emit(params.context, MetricFlag.ACCOUNT_ID_BASED_ENDPOINT)
        }

        val backendKey = EndpointKeys.BACKEND
        // The backend metric fires only when the attribute is present and its value equals the
        // text s3express.
        if (attributes.contains(backendKey) &&
            android.support.v4.media.session.a_2.n(attributes, backendKey) == "s3express"
        ) {
            BusinessMetrics.emit(params.context, S3Metric.S3_EXPRESS_BUCKET)
        }

        // This check reads the call's attributes, not the endpoint's.
        if (params.call.attributes.contains(AccountKeys.ACCOUNT_ID)) {
            BusinessMetrics.emit(params.context, MetricFlag.RESOLVED_ACCOUNT_ID)
        }

        return endpoint
    }

    override fun getFormatter(format: Descriptor): FieldReader {
        val config = this.delegate as ValueReader
        return config.getFormatter(format)
    }

    override fun getScale(): Float {
        val config = delegate as ValueReader
        return config.getScale()
    }

    /**
     * Always null for every kind.
     */
    override fun getOptionalId(): Int? {
        return null
    }

    override fun resolveList(provider: AuthRequest): List<*> {
        return when {
            // Kind 11 looks up the options for the current operation name and falls back to the
            // defaults when that name has no entry.
            kind == 11 -> {
                val operationName = android.support.v4.media.session.a_2.n(provider.context, OperationAttributes.OPERATION_NAME) as String
                val authOptions = (delegate as OperationAuthConfig).authOptions
                val options = authOptions.byOperation.get(operationName) ?: authOptions.defaults
                val preferred = authOptions.preferred
                // When a preferred list exists, it is combined with the options through
                // ListOps.merge; when it is null, the options are returned unchanged.
                if (preferred != null) {
                    ListOps.merge(preferred, options)
                } else {
                    options
                }
            }

            else -> {
                // Any kind other than 11 casts to DefaultAuthConfig, whose single options list
                // applies to every operation.
                val operationName = android.support.v4.media.session.a_2.n(provider.context, OperationAttributes.OPERATION_NAME) as String
                val authOptions = (delegate as DefaultAuthConfig).authOptions
                val options = authOptions.options
                val preferred = authOptions.preferred
                if (preferred != null) {
                    ListOps.merge(preferred, options)
                } else {
                    options
                }
            }
        }
    }

    suspend fun awaitCreation() {
        // The step before the state change never completes normally
        throw NullPointerException()
        val cell = this.delegate as StateCell
        if (!cell.compareAndSet(SessionState.PENDING, SessionState.CREATING)) {
            throw NullPointerException()
        }
    }

    fun createSnapshot(): BuiltConfig {
        // The snapshot is taken from the delegate at this moment, so later changes to the
        // MutableOptions are not reflected in the returned BuiltConfig.
        val prefsMap = OptionsSnapshot.from(this.delegate as MutableOptions)
        val snapshot = BuiltConfig(prefsMap)
        return snapshot
    }

    override fun onFailure(throwable: Throwable) {
        // Only kind 16 reacts to failure, by closing its resource; failures for other kinds are
        // ignored.
        when (kind) {
            16 -> {
                (this.delegate as ClosableResource).close()
            }
        }
    }

    override fun onSuccess(input: Any?) {
        // Kind 16 ignores success, while every other kind casts delegate to PendingTask and runs
        // it, so those kinds must hold a PendingTask.
        when (kind) {
            16 -> {
            }

            else -> {
                (this.delegate as PendingTask).run()
            }
        }
    }

    override fun resolveAuthScheme(authSchemePreference: String): SchemeHandler {
        return when {
            // Kind 27 offers the sigv4 scheme from its config and the shared no-auth scheme; any
            // other identifier raises IllegalStateException naming it through SchemeId.describe.
            kind == 27 -> {
                val schemeId = authSchemePreference
                val schemeParams: SchemeHandler = when {
                    schemeId == "aws.auth#sigv4" -> {
                        (this.delegate as OptionalAuthConfig).sigV4Scheme
                    }
                    schemeId == "smithy.api#noAuth" -> {
                        NoAuthScheme.instance
                    }
                    else -> {
                        val value: Any = authSchemePreference
                        val y = "auth scheme " + SchemeId.describe(value.toString()) + " not configured for client"
                        throw IllegalStateException(y.toString())
                    }
                }

                schemeParams
            }

            else -> {
                // All other kinds support only sigv4 and cast delegate to SignedAuthConfig.
                val schemeId = authSchemePreference
                val schemeParams: SchemeHandler = when (schemeId) {
                    "aws.auth#sigv4" -> {
                        (this.delegate as SignedAuthConfig).sigV4Scheme
                    }
                    else -> {
                        val value: Any = authSchemePreference
                        val y = "auth scheme " + SchemeId.describe(value.toString()) + " not configured for client"
                        throw IllegalStateException(y.toString())
                    }
                }

                schemeParams
            }
        }
    }

    fun requireDelegate() {
        // Its only effect is to throw when delegate is null or not a ValueHolder.
        delegate as ValueHolder
    }

    /**
     * Reads the current value without changing it; pairs with updateState on the same flow.
     */
    fun getState(): LoadState {
        val flow = this.delegate as MutableValueFlow
        val result = flow.value
        return result as LoadState
    }

    fun obtainFuture(): ValueState {
        // When the processor is already in load state 1, the result is fixed at true and no
        // callback is registered.
        val processor = TextProcessor.get()
        // Load state 1 means loading has already finished
        if (processor.loadState() == 1) {
            return FixedState(true)
        }
        // Otherwise the returned state starts at false, and the LoadCallback, given this holder,
        // is what can later change it.
        val future: MutableValueState = States.mutable(java.lang.Boolean.FALSE)
        val futureCallback = LoadCallback(future, this)
        processor.registerCallback(futureCallback)
        return future
    }

    override fun isReady(): Boolean {
        val config = this.delegate as ValueReader
        return config.isReady()
    }

    fun applyConfig(config: Options) {
        // Each option is copied with the source's priority and value into the delegate
        // MutableOptions, in the order listOptions returns them.
        for (option in config.listOptions()) {
            @Suppress("UNCHECKED_CAST")
            val opt = option as Option<Any>
            (this.delegate as MutableOptions).insert(opt, config.priorityOf(opt), config.valueOf(opt))
        }
    }

    @Synchronized
    fun hasKeyWithId(keyId: Int): Boolean {
        val builder = delegate as KeysetBuilder
        val keyset = builder.b as Keyset
        val list = keyset.keys()
        val keys = Collections.unmodifiableList(list).iterator()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.keyId() == keyId) {
                return true
            }
        }
        return false
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun addKey(keyTemplate: KeyTemplateSpec): KeyEntry {
        val keyData = KeyRegistry.newKeyMaterial(keyTemplate)
        var keyId: Int
        // Generate a random keyId until one is found that hasn't already been chosen.
        synchronized(this) {
            keyId = randomNonZeroInt()
            while (hasKeyWithId(keyId)) {
                keyId = randomNonZeroInt()
            }
        }
        val templatePrefix = keyTemplate.outputPrefixType()
        // A template with UNKNOWN_PREFIX gets PrefixType.TINK; any other prefix is kept.
        val outputPrefix = if (templatePrefix == PrefixType.UNKNOWN_PREFIX) {
            PrefixType.TINK
        } else {
            templatePrefix
        }
        // The entry gets the new key material, the chosen id, ENABLED status and the resolved
        // prefix.
        val keyBuilder = KeyEntry.newBuilder()
        keyBuilder.c()
        KeyEntry.setKeyData(keyBuilder.b as KeyEntry, keyData)
        keyBuilder.c()
        KeyEntry.setKeyId(keyBuilder.b as KeyEntry, keyId)
        keyBuilder.c()
        KeyEntry.setStatus(keyBuilder.b as KeyEntry, KeyState.ENABLED)
        keyBuilder.c()
        KeyEntry.setOutputPrefix(keyBuilder.b as KeyEntry, outputPrefix)
        return keyBuilder.a() as KeyEntry
    }

    private fun ignoreError(t: Throwable) {
    }

    companion object {
        /**
         * Process-wide holder created by getInstance; stays null until the first call.
         */
        @JvmField
        var instance: DelegateHolder? = null

        const val DEFAULT_KIND = 0

        @JvmStatic
        fun randomNonZeroInt(): Int {
            val random = SecureRandom()
            val next4Bytes = ByteArray(4)
            var result = 0
            // Masking the first byte with 0x7F clears the sign bit, so results lie in 1 to
            // Int.MAX_VALUE; an all-zero draw repeats the loop. For example, bytes FF 00 00 01
            // give 0x7F000001.
            while (result == 0) {
                random.nextBytes(next4Bytes)
                result = (next4Bytes[0].toInt() and 0x7F) shl 24
                result = result or ((next4Bytes[1].toInt() and 0xFF) shl 16)
                result = result or ((next4Bytes[2].toInt() and 0xFF) shl 8)
                result = result or (next4Bytes[3].toInt() and 0xFF)
            }
            return result
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DelegateHolder {
            // The application context outlives the caller's context, so the shared instance does
            // not keep a shorter-lived one.
            val appContext = context.applicationContext

            // The first caller creates and stores the holder; every later caller gets that same
            // object, whatever context it passes.
            synchronized(DelegateHolder::class.java) {
                var holder = instance
                if (holder == null) {
                    holder = DelegateHolder(appContext)
                    instance = holder
                }
                return holder
            }
        }

        @JvmStatic
        fun getNetworkTransports(capabilities: NetworkCapabilities?): ArrayList<String> {
            val transports = ArrayList<String>()
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                // Wi-Fi and Wi-Fi Aware are both reported as wifi.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                ) {
                    transports.add("wifi")
                }
                // Names are added in a fixed order and several can appear together; for example
                // cellular over a VPN gives vpn then mobile.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    transports.add("ethernet")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    transports.add("vpn")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    transports.add("mobile")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    transports.add("bluetooth")
                }
                // When internet is present but none of the listed transports match, the list
                // becomes other.
                if (transports.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    transports.add("other")
                }
                if (transports.isEmpty()) {
                    transports.add("none")
                }
            } else {
                transports.add("none")
            }
            return transports
        }
    }
}
