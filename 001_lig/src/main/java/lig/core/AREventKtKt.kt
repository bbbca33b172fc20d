package lig.core
