// Short library name vf.f_2: kotlinx.serialization.descriptors.SerialDescriptor (kotlinx-serialization 1.7.3).
package vf

typealias f_2 = kotlinx.serialization.descriptors.SerialDescriptor
