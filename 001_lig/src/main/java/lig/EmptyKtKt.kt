package lig
